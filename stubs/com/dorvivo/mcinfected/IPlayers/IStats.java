// Stand-in for the game's player stats, read from its Players.yml.
package com.dorvivo.mcinfected.IPlayers;

import com.dorvivo.mcinfected.McInfected;

public record IStats(String name) {
	public static IStats getStats(String name) { return new IStats(name); }
	public int getScore() { return get("Score"); }
	public int getWins() { return get("Wins"); }
	public int getKills() { return get("Kills"); }
	private int get(String stat) { return McInfected.getFileManager().getConfig("Players.yml").get().getInt("Players." + name + "." + stat); }
}
