/*
 * Answers /Seen <Player> for names that have a stored row, reporting the time since their LastSeen
 * value through millisToFormatedDate. JoinListener overwrites LastSeen when a returning player
 * joins, and QuitListener does so on every quit. So the span is time online while the player is
 * connected and time offline after they leave.
 */
package commands;

import main.HydraWelcome;
import main.HydraWelcomeManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SeenCMD implements CommandExecutor {
	
	//	Commands: /Seen <Player>
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//	Shows how long a player has been offline / online
		
		if(args.length == 0){
			sender.sendMessage(HydraWelcome.PREFIX + "/Seen <Player>");
		}else{
			
			if(HydraWelcomeManager.joinedBefore(args[0])){
				
				boolean online = false;
				
				// Online status comes from a case-insensitive scan of connected players by name,
				// not from the database.
				for(Player all:Bukkit.getOnlinePlayers()){
					if(all.getName().equalsIgnoreCase(args[0])){
						online = true;
					}
				}
				
				if(online){
					sender.sendMessage(HydraWelcome.PREFIX + args[0] + " has been online since " + HydraWelcomeManager.millisToFormatedDate(System.currentTimeMillis() - HydraWelcomeManager.lastSeen(args[0])));
				}else{
					sender.sendMessage(HydraWelcome.PREFIX + args[0] + " has been offline since " + HydraWelcomeManager.millisToFormatedDate(System.currentTimeMillis() - HydraWelcomeManager.lastSeen(args[0])));
				}
				
			}else sender.sendMessage(HydraWelcome.PREFIX + args[0] + " never joined the server before!");
			
		}
		return true;
	}

}
