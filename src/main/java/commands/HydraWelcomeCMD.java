/*
 * Handles /HydraWelcome and its subcommands. With no arguments it prints a help page, and
 * DeleteAll empties the Players table. Delete removes one player's row by the UUID that
 * HydraWelcomeManager resolves from the name, and Reload rereads the config through
 * HydraWelcome.reload. Subcommand names match case-insensitively, and an unrecognised one sends
 * nothing.
 */
package commands;

import main.HydraWelcome;
import main.HydraWelcomeManager;
import main.SQLite;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HydraWelcomeCMD implements CommandExecutor {

	//	Commands: /HydraWelcome, /HydraWelcome Delete <Player>, /HydraWelcome DeleteAll, /HydraWelcome Reload
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//	A help message
		
		if(args.length == 0){
			
			sender.sendMessage(" ");
			// The prefix loses its brackets so the header reads as a title, followed by the
			// version from the plugin description.
			sender.sendMessage("      " + HydraWelcome.PREFIX.replace("[", "").replace("]", "") + "v" + HydraWelcome.getPlugin().getDescription().getVersion());
			sender.sendMessage("         §7§oMade by " + HydraWelcome.getPlugin().getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
			sender.sendMessage(" ");
			sender.sendMessage(" §3§l» §b/HydraWelcome Reload §f- §7Reloads the config");
			sender.sendMessage(" §3§l» §b/HydraWelcome DeleteAll §f- §7Deletes all saved data");
			sender.sendMessage(" §3§l» §b/HydraWelcome Delete <Player> §f - §7Deletes all saved data from <Player>");
			sender.sendMessage(" §3§l» §b/FirstJoined <Player> §f- §7Shows when a player joined for the first time.");
			sender.sendMessage(" §3§l» §b/Seen <Player> §f- §7Shows how long a player has been online/offline");
			sender.sendMessage(" ");
			
		}else if(args.length > 0){
			
			//	Deletes all the data of the saved sqlite file
			
			if(args[0].equalsIgnoreCase("DeleteAll")){
				
				SQLite.update("DELETE FROM Players;");
				sender.sendMessage(HydraWelcome.PREFIX + "Succsessfully deleted all data!");
				
			}else if(args[0].equalsIgnoreCase("Delete")){
				
				//	Deletes all data from a specified player
				
				if(args.length < 2){
					
					sender.sendMessage(HydraWelcome.PREFIX + "/HydraWelcome Delete <Player>");
					
				}else{
					
					// The name is turned into a UUID first because rows are keyed by UUID; a name
					// with no row deletes nothing but still reports success.
					SQLite.update("DELETE FROM Players WHERE UUID='" + HydraWelcomeManager.getUUID(args[1]) + "';");
					sender.sendMessage(HydraWelcome.PREFIX + "Succsessfully deleted all data of " + args[1] + "!");
					
				}
				
			}else if(args[0].equalsIgnoreCase("reload")){
				
				//	Reloads the config
				
				HydraWelcome.reload();
				sender.sendMessage(HydraWelcome.PREFIX + "Succsessfully reloaded the config!");
				
			}
			
		}
		
		// Always true, so Bukkit never falls back to printing the usage text from the plugin
		// description.
		return true;
	}

}
