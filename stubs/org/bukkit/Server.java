// Stand-in for the Minecraft server: plays standard input a line a tick.
package org.bukkit;

import com.dorvivo.mcinfected.Events.McInfectedPlayerLeaveEvent.LeaveCause;
import com.dorvivo.mcinfected.Lobbys.Lobby;
import com.dorvivo.mcinfected.McInfected;
import java.io.*;
import java.util.*;
import net.minecrell.serverlistplus.bukkit.core.ServerListPlusCore;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	/**
	 * Each new Server replaces the one Bukkit reaches, whereas Bukkit.setServer refuses a second
	 * server.
	 */
	public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; Bukkit.server = this; }
	public PluginManager getPluginManager() { return pluginManager; }
	public List<Player> getOnlinePlayers() { return onlinePlayers; }
	public List<Runnable> getTasks() { return tasks; }
	public void enable() { pluginManager.getPlugins().forEach(JavaPlugin::onEnable); }

	public void load(JavaPlugin plugin, String name) {
		plugin.init(this, name, new File(pluginsFolder, name));
		pluginManager.getPlugins().add(plugin);
		plugin.onLoad();
	}

	public void run(InputStream input) {
		for (Scanner in = new Scanner(input); in.hasNextLine(); ) {
			play(in.nextLine().trim());
			// Tasks added while a line plays run once that line ends, whatever delay runTaskLater
			// was given, unlike Bukkit's tick-counted delays.
			List<Runnable> due = new ArrayList<>(tasks);
			tasks.clear();
			due.forEach(Runnable::run);
		}
		pluginManager.getPlugins().forEach(JavaPlugin::onDisable);
	}

	private void play(String line) {
		String[] a = line.split(" ");
		switch (a[0]) {
		case "lobby" -> McInfected.getLobbyManager().getLobbys().add(new Lobby(a[1], Integer.parseInt(a[2]),
				Lobby.GameState.valueOf(a[3]), Integer.parseInt(a[4]), a.length > 5 ? a[5] : null));
		case "join" -> {
			onlinePlayers.add(new Player(a[1], a.length > 2 && a[2].equals("op")));
			announce(new PlayerJoinEvent(player(a[1]), ChatColor.YELLOW + a[1] + " joined the game"));
		}
		case "say" -> player(a[1]).chat(line.split(" ", 3)[2]);
		case "leave" -> McInfected.getLobbyManager().leave(player(a[1]), LeaveCause.valueOf(a.length > 2 ? a[2] : "Leave"));
		case "quit" -> announce(new PlayerQuitEvent(player(a[1]), ChatColor.YELLOW + a[1] + " left the game"));
		case "ping" -> {
			var event = new ServerListPingEvent(line.substring(5));
			pluginManager.callEvent(event);
			System.out.println(event.getMotd());
		}
		}
	}

	private Player player(String name) {
		return onlinePlayers.stream().filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
	}

	private void announce(PlayerEvent event) {
		pluginManager.callEvent(event);
		if (event instanceof PlayerQuitEvent)
			onlinePlayers.remove(event.getPlayer());
		// Bukkit sends nothing for a null join or quit message; here an empty message is skipped
		// and a null one would throw.
		if (!event.getMessage().isEmpty())
			onlinePlayers.forEach(p -> p.sendMessage(event.getMessage()));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "plugins"));
		server.load(new McInfected(161), "McInfected");
		server.load(new ServerListPlusCore(), "ServerListPlus");
		var plugin = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		server.load((JavaPlugin) Class.forName(plugin.getString("main")).getDeclaredConstructor().newInstance(), plugin.getString("name"));
		server.enable();
		server.run(System.in);
	}
}
