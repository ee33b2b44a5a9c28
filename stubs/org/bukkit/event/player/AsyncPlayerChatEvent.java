// Stand-in for the Bukkit API's chat event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) { super(player, message); }
	public String getFormat() { return format; }
	/**
	 * Bukkit's setFormat rejects a bad format; this one does not check it.
	 */
	public void setFormat(String format) { this.format = format; }
}
