/*
 * Serves as the plugin entry point that wires the dedicated-server behaviour into McInfected. At
 * load time, if ServerListPlus is installed, it registers three server-list placeholders that read
 * from the first lobby. At enable time it checks the McInfected version, stores the static
 * instance, registers Listeners, and creates Aliases.yml if it is absent. It then adds any missing
 * keys to Messages.yml and config.yml. The static instance is set only after the version check
 * passes and is cleared on disable; Listeners uses it to schedule its after-leave task.
 */
package com.dorvivo.mcinfecteddedicated;

import com.dorvivo.mcinfected.McInfected;

import java.util.Arrays;
import java.util.List;

import me.dorvivo.bimmcore.files.Config;

import net.minecrell.serverlistplus.bukkit.core.ServerListPlusCore;
import net.minecrell.serverlistplus.bukkit.core.replacement.LiteralPlaceholder;
import net.minecrell.serverlistplus.bukkit.core.replacement.ReplacementManager;
import net.minecrell.serverlistplus.bukkit.core.status.StatusResponse;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class McInfectedDedicated extends JavaPlugin
{
	private final int				mcinfectedVersionNeeded	= 144;
	private static McInfectedDedicated	instance;
	public static McInfectedDedicated getInstance() { return instance; }
	public void onDisable()
	{
		instance = null;
	}
	
	@Override
	public void onLoad() {
		// The placeholders are registered only when the ServerListPlus plugin is present at load
		// time.
		if (Bukkit.getPluginManager().getPlugin("ServerListPlus") != null) {
	            ReplacementManager.getDynamic().add(
	                new LiteralPlaceholder("<arena>")
	                {
	                    @Override
	                    public String replace(StatusResponse response, String s) {
	                        // When no lobby exists the text is returned unchanged, so the literal
	                        // "<arena>" stays visible.
	                        if (McInfected.getLobbyManager().getLobbys().isEmpty()) return s;
	                        String arena =  McInfected.getLobbyManager().getLobbys().get(0).getCurrentArena() == null ? "None" : McInfected.getLobbyManager().getLobbys().get(0).getCurrentArena().getName();
	                        return replace(s, arena);
	                    }

	                    // These placeholders produce values only through the StatusResponse
	                    // overload; the core-only overload yields null.
	                    @Override public String replace(ServerListPlusCore core, String text) { return null; }
	                }
	            );
	            ReplacementManager.getDynamic().add(
	                    new LiteralPlaceholder("<timeleft>")
	                    {
	                        @Override
	                        public String replace(StatusResponse response, String s) {
	                        	if (McInfected.getLobbyManager().getLobbys().isEmpty()) return s;
	                        	int time = McInfected.getLobbyManager().getLobbys().get(0).getTimers().getTimeLeft();
	                            return replace(s, "" + time);
	                        }

	                        @Override public String replace(ServerListPlusCore core, String text) { return null; }
	                    }
	                );
	            ReplacementManager.getDynamic().add(
	                    new LiteralPlaceholder("<gamestate>")
	                    {
	                        @Override
	                        public String replace(StatusResponse response, String s) {
	                            if (McInfected.getLobbyManager().getLobbys().isEmpty()) return s;
	                            return replace(s, McInfected.getLobbyManager().getLobbys().get(0).getGameState().toString());
	                        }

	                        @Override public String replace(ServerListPlusCore core, String text) { return null; }
	                    }
	                );
		}
	}

	@Override
	public void onEnable()
	{
		// If the version check fails, the method returns before the instance is set or the
		// listeners are registered, so the plugin stays inactive.
		if(!McInfected.checkMcInfectedVersion(this, 161))
		{
			return;
		}

		instance = this;

		// Register Listeners
		getServer().getPluginManager().registerEvents(new Listeners(), this);

		// Alias Commands

		// Create the aliases if it doesn't exist
		if(!McInfected.getFileManager().getConfig("Aliases.yml").fileExists())
		{
			createAliasesFile();
		}

		updateFiles();
	}



	private void createAliasesFile() {
		Config aliases = McInfected.getFileManager().getConfig("Aliases.yml");
		// Points the config at this plugin as its resource source before the defaults are copied
		// and saved.
		aliases.setResourcePlugin(this);
		aliases.copyDefaults(true);
		aliases.save();
	}




	/**
	 * Adds only the keys that are missing, so values an admin has edited are kept. Each file is
	 * saved after its keys are checked.
	 */
	public void updateFiles() {
    	//Update the messages file if needed

		Config msgs = McInfected.getFileManager().getConfig("Messages.yml");

		if(!msgs.get().contains("Dedicated.Unable To Leave"))
		{
			msgs.get().set("Dedicated.Unable To Leave", "&cOops, You can't leave McInfected!");
		}
		if(!msgs.get().contains("Dedicated.No Available Lobbies"))
		{
			msgs.get().set("Dedicated.No Available Lobbies", "&cOops, All of McInfected's Lobbies are full!");
		}

		msgs.save();

    	//Update the config file if needed

		Config config = McInfected.getFileManager().getConfig("config.yml");

		if(!config.get().contains("Dedicated.Block Leave Command"))
		{
			config.get().set("Dedicated.Block Leave Command", true);
		}

		if(!config.get().contains("Dedicated.After Leave Kick Player"))
		{
			config.get().set("Dedicated.After Leave Kick Player", false);
		}
		if(!config.get().contains("Dedicated.After Leave Command"))
		{
			config.get().set("Dedicated.After Leave Command", "/hub");
		}
		if(!config.get().contains("Dedicated.Chat.Enabled"))
		{
			config.get().set("Dedicated.Chat.Enabled", false);
		}
		if(!config.get().contains("Dedicated.Chat.Format"))
		{
			config.get().set("Dedicated.Chat.Format", "&8[&7{PLAYER}&8]&r {MESSAGE}");
		}
		
		// Merges the default allowed commands into the existing list without adding duplicates.
		// For example, a list of "/spawn" and "/join" gains the other nine defaults, giving eleven
		// entries.
		List<String> cmds = config.get().getStringList("Allowed Commands");
		List<String> acmds = Arrays.asList("/join","/leave","/kit","/vote","/help","/stats", "/suicide", "/arenas", "/lobbys", "/shops");
		for(String cmd : acmds)
			if(!cmds.contains(cmd))
				cmds.add(cmd);
		config.get().set("Allowed Commands", cmds);

		config.save();
	}
}
