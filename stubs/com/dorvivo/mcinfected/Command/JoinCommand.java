// Stand-in for the game's join command.
package com.dorvivo.mcinfected.Command;

import com.dorvivo.mcinfected.IPlayers.IPlayer;
import com.dorvivo.mcinfected.Lobbys.Lobby;
import org.bukkit.entity.Player;

public class JoinCommand {
	public static void join(Player player, Lobby lobby) {
		lobby.getIPlayers().add(new IPlayer(player));
		System.out.println(player.getName() + " joined lobby " + lobby.getName());
	}
}
