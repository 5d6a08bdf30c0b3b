/*
 * Answers /FirstJoined <Player> by asking HydraWelcomeManager whether the name has a stored row
 * and, if so, showing that row's first-join timestamp as a date; with no argument it sends the
 * usage line instead.
 */
package commands;

import java.text.SimpleDateFormat;
import java.util.Date;

import main.HydraWelcome;
import main.HydraWelcomeManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FirstJoinedCMD implements CommandExecutor {
	
	//	Commands: /FirstJoined
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		//	Tells the time when a player joined the server for the first time.
		
		if(args.length == 0){
			
			sender.sendMessage(HydraWelcome.PREFIX + "/FirstJoined <Player>");
			
		}else{
			
			if(HydraWelcomeManager.joinedBefore(args[0])){
				
				// Day/month/year with a 24-hour clock, shown in the JVM's default time zone.
				SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date date = new Date(HydraWelcomeManager.firstJoin(args[0]));
				
				sender.sendMessage(HydraWelcome.PREFIX + args[0] + " first joined at the " + formatter.format(date));
				
			}else sender.sendMessage(HydraWelcome.PREFIX + args[0] + " never joined the server before!");
			
		}
		
		return true;
	}

}
