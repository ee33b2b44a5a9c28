// Stand-in for the Bukkit API's chat colours.
package org.bukkit;

public enum ChatColor {
	YELLOW('e');

	private final char code;
	ChatColor(char code) { this.code = code; }
	@Override public String toString() { return "§" + code; }

	/**
	 * Unlike Bukkit, the case of the code letter is kept.
	 */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
