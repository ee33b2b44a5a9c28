// Stand-in for the game plugin; it runs no matches.
package com.dorvivo.mcinfected;

import com.dorvivo.mcinfected.Lobbys.LobbyManager;
import com.dorvivo.mcinfected.Messanger.Messanger;
import me.dorvivo.bimmcore.files.FileManager;
import org.bukkit.plugin.java.JavaPlugin;

public class McInfected extends JavaPlugin {
	private static McInfected instance;
	private static LobbyManager lobbyManager;
	private static FileManager fileManager;
	private final int version;

	/**
	 * This stub takes its build number as a constructor argument, whereas Bukkit creates a
	 * plugin's main class with no arguments.
	 */
	public McInfected(int version) { this.version = version; }

	@Override
	public void onEnable() {
		instance = this;
		lobbyManager = new LobbyManager();
		fileManager = new FileManager(getDataFolder());
	}

	public static McInfected getInstance() { return instance; }
	public static LobbyManager getLobbyManager() { return lobbyManager; }
	public static Settings getSettings() { return new Settings(); }
	public static FileManager getFileManager() { return fileManager; }
	public static Messanger getMessanger() { return new Messanger(); }

	public static boolean checkMcInfectedVersion(JavaPlugin plugin, int needed) {
		if (instance.version >= needed)
			return true;
		System.out.println(plugin.getName() + " needs McInfected build " + needed + ", found " + instance.version);
		return false;
	}
}
