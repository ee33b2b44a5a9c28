// Stand-in for the Bukkit API's plugin base class.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;

	public final void init(Server server, String name, File dataFolder) { this.server = server; this.name = name; this.dataFolder = dataFolder; }
	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public String getName() { return name; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Reads from the class path, not only from the plugin's jar as Bukkit does.
	 */
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
}
