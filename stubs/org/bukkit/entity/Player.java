// Stand-in for the Bukkit API's player: it prints what it is sent.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.player.*;

public class Player {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	public void performCommand(String command) { System.out.println(name + " issued server command: /" + command); }

	/**
	 * Unlike Bukkit, kicking fires no kick or quit event; the player is only dropped from the
	 * online list.
	 */
	public void kickPlayer(String message) { Bukkit.getOnlinePlayers().remove(this); System.out.println(name + " was kicked: " + message); }

	public void chat(String text) {
		if (text.startsWith("/")) {
			var event = new PlayerCommandPreprocessEvent(this, text);
			Bukkit.getPluginManager().callEvent(event);
			performCommand(event.getMessage().substring(1));
		} else {
			var event = new AsyncPlayerChatEvent(this, text);
			Bukkit.getPluginManager().callEvent(event);
			System.out.println(String.format(event.getFormat(), name, event.getMessage()));
		}
	}
}
