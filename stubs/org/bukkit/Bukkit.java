//	Stand-in of the Bukkit API (the real one is served by no registry here): the server's players, its plugin manager and console.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	
	//	Every player seen since the server started, by lower-case name, and those online now
	
	static final Map<String, Player> players = new HashMap<>();
	static final List<Player> online = new ArrayList<>();
	static PluginManager pluginManager = new PluginManager();
	
	public static Collection<Player> getOnlinePlayers(){
		return online;
	}
	
	//	A name never seen gets the UUID that an offline-mode server derives from it
	
	public static OfflinePlayer getOfflinePlayer(String name){
		Player p = players.get(name.toLowerCase());
		return p != null ? p : new OfflinePlayer(offlineUUID(name));
	}
	
	static UUID offlineUUID(String name){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public static CommandSender getConsoleSender(){
		return message -> System.out.println(message);
	}
	
}
