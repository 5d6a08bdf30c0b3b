package listener;

import main.HydraWelcome;
import main.HydraWelcomeManager;
import main.SQLite;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	//	Triggers when a player joins the server
	
	@EventHandler
	public void onHydraWelcomeJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		
		if(HydraWelcome.enableJoinMessage) e.setJoinMessage(HydraWelcome.joinMessage.replace("%player%", p.getName()));
		
		//	If player is not in the database, Make a welcome message and make him register.
		
		// This is checked before the insert below, so the welcome message replaces the join
		// message only on the first join. The row is stored even while the welcome message is off.
		if(!HydraWelcomeManager.joinedBefore(p.getName())){
			
			// The count is read before this player's row exists, so adding one gives their
			// number. For example, 41 rows shows #42.
			if(HydraWelcome.enableWelcomeMessage) e.setJoinMessage(HydraWelcome.welcomeMessage.replace("%player%", p.getName()).replace("%count%", (HydraWelcomeManager.playerCount() + 1) + ""));
			SQLite.update("INSERT INTO Players VALUES('" + p.getUniqueId().toString() + "', '" + System.currentTimeMillis() + "', '" + System.currentTimeMillis() + "');");
			
		}else{
			
			//	A returning player's join time is stored as last seen, so /Seen counts their online time from it
			
			SQLite.update("UPDATE Players SET LastSeen=? WHERE UUID=?", System.currentTimeMillis(), p.getUniqueId().toString());
			
		}
	}
	
}
