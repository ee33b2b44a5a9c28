// Stand-in for the game's lobby: its state, arena, timer and players.
package com.dorvivo.mcinfected.Lobbys;

import com.dorvivo.mcinfected.IPlayers.IPlayer;
import java.util.*;
import org.bukkit.entity.Player;

public record Lobby(String getName, int getMaxPlayers, GameState getGameState, Timers getTimers, Arena getCurrentArena, List<IPlayer> getIPlayers) {
	public enum GameState { Waiting, Started }
	public record Arena(String getName) {}
	public record Timers(int getTimeLeft) {}

	public Lobby(String name, int maxPlayers, GameState gameState, int timeLeft, String arena) {
		this(name, maxPlayers, gameState, new Timers(timeLeft), arena == null ? null : new Arena(arena), new ArrayList<>());
	}

	public List<Player> getPlayers() { return getIPlayers.stream().map(IPlayer::getPlayer).toList(); }
}
