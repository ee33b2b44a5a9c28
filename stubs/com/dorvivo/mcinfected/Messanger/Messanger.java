// Stand-in for the game's messenger: messages from its Messages.yml.
package com.dorvivo.mcinfected.Messanger;

import com.dorvivo.mcinfected.McInfected;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messanger {
	public String getMessage(Messages message) { return getMessage(message.name().replace("__", ".")); }

	public String getMessage(String key) {
		return ChatColor.translateAlternateColorCodes('&', McInfected.getFileManager().getConfig("Messages.yml").get().getString(key, key));
	}

	public void send(Player player, boolean prefix, String key) { player.sendMessage((prefix ? "[McInfected] " : "") + getMessage(key)); }
}
