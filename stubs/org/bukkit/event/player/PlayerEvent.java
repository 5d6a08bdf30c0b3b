//	Stand-in of the Bukkit API: an event of one player, with the message that the server shows for it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	
	private final Player player;
	String message;
	
	PlayerEvent(Player player, String message){
		this.player = player;
		this.message = message;
	}
	
	public Player getPlayer(){
		return player;
	}
	
}
