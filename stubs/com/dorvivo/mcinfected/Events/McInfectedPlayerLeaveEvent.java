// Stand-in for the game's event when a player leaves a lobby.
package com.dorvivo.mcinfected.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class McInfectedPlayerLeaveEvent extends Event {
	public enum LeaveCause { Leave, LogOff, Kick }

	private final Player player;
	private final LeaveCause cause;
	private boolean cancelled;

	public McInfectedPlayerLeaveEvent(Player player, LeaveCause cause) { this.player = player; this.cause = cause; }
	public Player getPlayer() { return player; }
	public LeaveCause getCause() { return cause; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
