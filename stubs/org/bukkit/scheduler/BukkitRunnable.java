// Stand-in for the Bukkit API's task: it runs next tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(JavaPlugin plugin, long delay) { plugin.getServer().getTasks().add(this); }
}
