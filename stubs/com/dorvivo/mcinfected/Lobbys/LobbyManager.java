// Stand-in for the game's lobby manager.
package com.dorvivo.mcinfected.Lobbys;

import com.dorvivo.mcinfected.Events.McInfectedPlayerLeaveEvent;
import com.dorvivo.mcinfected.IPlayers.IPlayer;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LobbyManager {
	private final List<Lobby> lobbys = new ArrayList<>();

	public List<Lobby> getLobbys() { return lobbys; }
	public boolean isPlaying(Player player) { return getIPlayer(player) != null; }

	public IPlayer getIPlayer(Player player) {
		return lobbys.stream().flatMap(l -> l.getIPlayers().stream()).filter(i -> i.getPlayer() == player).findFirst().orElse(null);
	}

	public void leave(Player player, McInfectedPlayerLeaveEvent.LeaveCause cause) {
		McInfectedPlayerLeaveEvent event = new McInfectedPlayerLeaveEvent(player, cause);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			for (Lobby lobby : lobbys)
				if (lobby.getIPlayers().removeIf(iPlayer -> iPlayer.getPlayer() == player))
					System.out.println(player.getName() + " left lobby " + lobby.getName());
	}
}
