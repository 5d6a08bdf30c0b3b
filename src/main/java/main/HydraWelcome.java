/*
 * Plugin entry point that holds, as static fields, the settings the commands and listeners read.
 * onEnable stores the instance, loads the config, opens the database, then registers the three
 * commands and two listeners; onDisable closes the database. reload fills the static fields from
 * the config and writes any missing key back with its default value.
 */
package main;

import commands.FirstJoinedCMD;
import commands.HydraWelcomeCMD;
import commands.SeenCMD;

import listener.JoinListener;
import listener.QuitListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HydraWelcome extends JavaPlugin {
	
	//	All variables that are getting used
	
	private static HydraWelcome plugin;
	
	public static HydraWelcome getPlugin() {
		return plugin;
	}
	
	public static String PREFIX = "§3[§b§lHydra§f§lWelcome§3] §b";
	
	/**
	 * Built-in values used until reload overrides them from the config; the listeners replace
	 * %player% and %count% in them.
	 */
	public static String welcomeMessage = "§b§l[!] §7Welcome §b%player% §7to §b§lSERVER§7! §8(§f#%count%§8)";
	public static String joinMessage = "§b§l[!] §b%player% §7has joined the server!";
	public static String leaveMessage = "§b§l[!] §b%player% §7has left the server!";
	
	public static boolean enableWelcomeMessage = true;
	public static boolean enableJoinMessage = true;
	public static boolean enableLeaveMessage = true;
	
	//	Enables the plugin
	
	public void onEnable(){
		
		plugin = this;
		
		// Must follow the assignment of plugin, because reload reaches the config through that
		// static field.
		reload();
		SQLite.connect();
		
		// getCommand only finds commands declared in the plugin description and returns null for
		// any other name.
		getCommand("HydraWelcome").setExecutor(new HydraWelcomeCMD());
		getCommand("Seen").setExecutor(new SeenCMD());
		getCommand("firstjoined").setExecutor(new FirstJoinedCMD());
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new QuitListener(), this);
		
		Bukkit.getConsoleSender().sendMessage(PREFIX + "Succsessfully enabled the HydraWelcome plugin by ExampleDev");
		
	}
	
	//	Disables the plugin
	
	public void onDisable(){
		
		SQLite.close();
		
		Bukkit.getConsoleSender().sendMessage(PREFIX + "Succsessfully disabled the HydraWelcome plugin by ExampleDev");
		
	}
	
	//	Reloads the config file
	
	public static void reload(){
		
		plugin.reloadConfig();
		FileConfiguration config = plugin.getConfig();
		
		config.options().header("\n \n " + plugin.getDescription().getFullName() + " by " + plugin.getDescription().getAuthors().toString().replace("[", "").replace("]", "") + " \n \n" + "Edit everything you want.\n" + "%player% - The player who joined/left\n" + "%count% - Current player counter" + "\n \n ");
		
		//	Player related messages
		
		if(config.isSet("prefix")){
			// Config text uses & for colour codes, which is turned into the § form the client
			// renders; the defaults written below use & for that reason.
			PREFIX = config.getString("prefix").replace('&', '§');
		}else config.set("prefix", "&3[&b&lHydra&f&lWelcome&3] &b");
		
		if(config.isSet("welcome message")){
			welcomeMessage = config.getString("welcome message").replace('&', '§');
		}else config.set("welcome message", "&b&l[!] &7Welcome &b%player% &7to &b&lSERVER&7! &8(&f#%count%&8)");
		
		if(config.isSet("join message")){
			joinMessage = config.getString("join message").replace('&', '§');
		}else config.set("join message", "&b&l[!] &b%player% &7has joined the server!");
		
		if(config.isSet("leave message")){
			leaveMessage = config.getString("leave message").replace('&', '§');
		}else config.set("leave message", "&b&l[!] &b%player% &7has left the server!");
		
		//	Settings
		
		if(config.isSet("enable welcome message")){
			enableWelcomeMessage = config.getBoolean("enable welcome message");
		}else config.set("enable welcome message", true);
		
		if(config.isSet("enable join message")){
			enableJoinMessage = config.getBoolean("enable join message");
		}else config.set("enable join message", true);
		
		if(config.isSet("enable leave message")){
			enableLeaveMessage = config.getBoolean("enable leave message");
		}else config.set("enable leave message", true);
		
		
		// Saves the header and any defaults set above, so missing keys appear in the file after
		// the first load.
		plugin.saveConfig();
		
	}
	
}
