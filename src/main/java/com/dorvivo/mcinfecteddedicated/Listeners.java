/*
 * Adapts the McInfected game to a server given over to it entirely, using only Bukkit events. The
 * ping handler fills MOTD placeholders from the first lobby, the chat handler builds the chat
 * format, and the join handler puts players into a lobby one tick after they connect. The join and
 * quit handlers replace the server-wide join and quit broadcasts. The command handler rewrites
 * aliased commands, and the leave handler either blocks game leaves or follows them with a kick or
 * a command. Every setting is read live from config.yml and Aliases.yml, so edits to those files
 * take effect without re-registering the listener.
 */
package com.dorvivo.mcinfecteddedicated;

import com.dorvivo.mcinfected.Command.JoinCommand;
import com.dorvivo.mcinfected.Events.McInfectedPlayerLeaveEvent;
import com.dorvivo.mcinfected.Events.McInfectedPlayerLeaveEvent.LeaveCause;
import com.dorvivo.mcinfected.IPlayers.IPlayer;
import com.dorvivo.mcinfected.IPlayers.IStats;
import com.dorvivo.mcinfected.Lobbys.Lobby;
import com.dorvivo.mcinfected.McInfected;
import com.dorvivo.mcinfected.Messanger.Messages;

import java.util.regex.Matcher;

import me.dorvivo.bimmcore.files.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Listeners implements Listener{

	@EventHandler(priority=EventPriority.HIGHEST)
	public void serverGetMOTD(ServerListPingEvent event) {
        String line = event.getMotd();
        
        if (	McInfected.getLobbyManager().getLobbys().size() > 0){
          Lobby lobby = McInfected.getLobbyManager().getLobbys().get(0);
            if (line.contains("<state>")) {
              line = line.replaceAll("<state>", lobby.getGameState().toString());
            }
            if (line.contains("<arena>")) {
              // An arena that is not yet chosen shows as "None".
              line = line.replaceAll("<arena>", lobby.getCurrentArena() == null ? "None" : lobby.getCurrentArena().getName());
            }
            if (line.contains("<lobby>")) {
              line = line.replaceAll("<lobby>", lobby.getName());
            }
            if (line.contains("<maxplayers>")) {
              line = line.replaceAll("<maxplayers>", "" + McInfected.getSettings().getMaxPlayers(lobby));
            }
            if (line.contains("<players>")) {
              line = line.replaceAll("<players>", "" + lobby.getIPlayers().size());
            }
            if (line.contains("<timeleft>")) {
              line = line.replaceAll("<timeleft>", "" + lobby.getTimers().getTimeLeft());
            }
            event.setMotd(line);
        }
	}
	
	
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerTalk(AsyncPlayerChatEvent event){
		String format = event.getFormat();
		
		if (McInfected.getFileManager().getConfig("config.yml").get().getBoolean("Dedicated.Chat.Enabled")) {
			format = McInfected.getFileManager().getConfig("config.yml").get().getString("Dedicated.Chat.Format");
			format = format.replaceAll("\\{PLAYER}", event.getPlayer().getName());
			// The message becomes part of the format string, so escape format and replacement characters
			format = format.replaceAll("\\{MESSAGE}", Matcher.quoteReplacement(event.getMessage().replace("%", "%%")));
			format = ChatColor.translateAlternateColorCodes('&', format);
		}		
		
		IStats stats = IStats.getStats(event.getPlayer().getName());
		boolean playing = McInfected.getLobbyManager().isPlaying(event.getPlayer());
		// These stat placeholders are filled whether or not the dedicated chat format is enabled,
		// so they also work in the format the event already carried.
		if (format.contains("{SCORE}")) {
			format = format.replaceAll("\\{SCORE}", "" + stats.getScore());
		}
		if (format.contains("{WINS}")) {
			format = format.replaceAll("\\{WINS}", "" + stats.getWins());
		}
		if (format.contains("{KILLS}")) {
			format = format.replaceAll("\\{KILLS}", "" + stats.getKills());
		}
		
		if (format.contains("{TEAM}")) {
			// A player who is not in a lobby is shown as a Human.
			format = format.replaceAll("\\{TEAM}", ""
					+ (playing ? McInfected.getLobbyManager().getIPlayer(event.getPlayer()).getTeam() : IPlayer.Team.Human));
		}
		
		
		
		
		event.setFormat(format);
	}

	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerLogOff(PlayerQuitEvent event){
		// The empty quit message stops the normal broadcast, so only players outside a game see
		// the yellow notice.
		event.setQuitMessage("");
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (!McInfected.getLobbyManager().isPlaying(player)) {
				player.sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + " has left the server.");
			}
		}
	}
	
	

	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerJoin(PlayerJoinEvent event){
		// The default join message is suppressed here and replaced by the notice sent from the
		// delayed task below.
		event.setJoinMessage("");
		//Delay a bit
		new BukkitRunnable() {
			
			@Override
			public void run() {
				Player player = event.getPlayer();
				// Join Game
				if(McInfected.getLobbyManager().getLobbys().size() == 1){
					JoinCommand.join(player, McInfected.getLobbyManager().getLobbys().get(0));
				}else{
					Lobby lobby = null;
					if(!McInfected.getLobbyManager().getLobbys().isEmpty())
						for(Lobby l : McInfected.getLobbyManager().getLobbys()){
							if(l.getPlayers().size() < McInfected.getSettings().getMaxPlayers(l)){
								lobby = l;
								break;
							}
						}
					if(lobby != null){
						JoinCommand.join(player, lobby);
					}
					else{
						// When no lobby has room, non-operators are kicked with the message, while
						// operators stay online and only receive it.
						if(!player.isOp())
							player.kickPlayer(McInfected.getMessanger().getMessage("Dedicated.No Available Lobbies"));
						else
							McInfected.getMessanger().send(player, true, "Dedicated.No Available Lobbies");
					}
				}
				

				//Join Server
				for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
					if (!McInfected.getLobbyManager().isPlaying(onlinePlayer)) {
						onlinePlayer.sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + " has joined the server.");
					}
				}
			}
		}.runTaskLater(McInfected.getInstance(), 1L);
	}

	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerCommand(PlayerCommandPreprocessEvent event){
		Config aliases = McInfected.getFileManager().getConfig("Aliases.yml");
		// The first word keeps its slash and original case, and the lookup uses the lower-cased
		// word. For example, if Aliases.yml maps "/j" to "/join", then "/J 2" becomes "/join 2".
		String command = event.getMessage().split(" ")[0];
		if (aliases.get().contains(command.toLowerCase())) {
			event.setMessage(event.getMessage().replaceFirst(command, aliases.get().getString(command.toLowerCase())));
		}
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerLeave(McInfectedPlayerLeaveEvent event){
		// Only non-operators leaving a game for a reason other than logging off or being kicked
		// are handled here. They are either stopped, when leaving is blocked, or kicked, or made
		// to run the after-leave command.
		if (!event.isCancelled()) {
			if (!event.getPlayer().isOp()) {
				if (event.getCause() != LeaveCause.LogOff && event.getCause() != LeaveCause.Kick) {
					//Block the command
					if(McInfected.getFileManager().getConfig("config.yml").get().getBoolean("Dedicated.Block Leave Command") && !(event.getCause() == LeaveCause.LogOff) ){
						McInfected.getMessanger().send(event.getPlayer(), true, "Dedicated.Unable To Leave");
						event.setCancelled(true);
					}else{

						//Kick player after?
						if(McInfected.getFileManager().getConfig("config.yml").get().getBoolean("Dedicated.After Leave Kick Player")){
							event.getPlayer().kickPlayer(McInfected.getMessanger().getMessage(Messages.Command__Game__Leave));
						}else{
							new BukkitRunnable() {
								
								@Override
								public void run() {
									// Run command after?
									String cmd = McInfected.getFileManager().getConfig("config.yml").get().getString("Dedicated.After Leave Command").replaceFirst("/", "");
									event.getPlayer().performCommand(cmd);
								}
							}.runTaskLater(McInfectedDedicated.getInstance(), 1L);
						}
					}
				}
			}
		}
	}
	

}
