// Stand-in for the game's player in a lobby.
package com.dorvivo.mcinfected.IPlayers;

import org.bukkit.entity.Player;

public record IPlayer(Player getPlayer) {
	public enum Team { Human, Zombie }

	public Team getTeam() { return Team.Human; }
}
