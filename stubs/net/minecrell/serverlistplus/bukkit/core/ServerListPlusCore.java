// Stand-in for the server list plugin: it fills its placeholders.
package net.minecrell.serverlistplus.bukkit.core;

import net.minecrell.serverlistplus.bukkit.core.replacement.*;
import net.minecrell.serverlistplus.bukkit.core.status.StatusResponse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerListPlusCore extends JavaPlugin implements Listener {
	@Override
	public void onEnable() { getServer().getPluginManager().registerEvents(this, this); }

	@EventHandler
	public void onPing(ServerListPingEvent event) {
		for (LiteralPlaceholder placeholder : ReplacementManager.getDynamic())
			if (event.getMotd().contains(placeholder.getLiteral()))
				event.setMotd(placeholder.replace(new StatusResponse(), event.getMotd()));
	}
}
