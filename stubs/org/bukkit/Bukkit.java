// Stand-in for the Bukkit API's entry point: it reaches the running Server.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
