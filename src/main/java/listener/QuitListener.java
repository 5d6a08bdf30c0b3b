package listener;

import main.HydraWelcome;
import main.SQLite;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	//	Triggers when a player quits the server
	
	@EventHandler
	public void onHydraWelcomeQuit(PlayerQuitEvent e){
		
		Player p = e.getPlayer();
		
		if(HydraWelcome.enableLeaveMessage) e.setQuitMessage(HydraWelcome.leaveMessage.replace("%player%", p.getName()));
		
		//	Stores the quit time as last seen, used by /Seen
		
		SQLite.update("UPDATE Players SET LastSeen=" + System.currentTimeMillis() + " WHERE UUID='" + p.getUniqueId().toString() + "'");
	}
	
}
