//	Stand-in of the Bukkit API: a player who has joined the server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class Player extends OfflinePlayer {
	
	private final String name;
	
	public Player(String name, UUID uuid){
		super(uuid);
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
}
