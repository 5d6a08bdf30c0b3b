//	Stand-in of the Bukkit API: the base of a plug-in's main class, given its description and data folder by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	
	public void init(PluginDescriptionFile description, File dataFolder){
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name : description.getCommands()) commands.put(name.toLowerCase(), new PluginCommand());
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public PluginCommand getCommand(String name){
		return commands.get(name.toLowerCase());
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public FileConfiguration getConfig(){
		if(config == null) reloadConfig();
		return config;
	}
	
	/**
	 * Unlike Bukkit, this takes no defaults from a config.yml packed inside the plug-in, so keys
	 * that are not set have no fallback.
	 */
	public void reloadConfig(){
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
	
	public void saveConfig(){
		getConfig().save();
	}
	
}
