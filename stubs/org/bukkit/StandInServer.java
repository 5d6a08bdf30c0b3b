//	Stand-in of a Bukkit server, run from the console: loads the plug-in that plugin.yml names, fires joins and quits, and runs typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	
	private static JavaPlugin plugin;
	
	public static void main(String[] args) throws Exception {
		
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		load(new File("plugins"));
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			String[] words = line.trim().split(" ");
			if(words[0].equals("join") && words.length > 1) System.out.println(join(words[1]));
			else if(words[0].equals("quit") && words.length > 1) System.out.println(quit(words[1]));
			else if(!words[0].isEmpty()) dispatch(Bukkit.getConsoleSender(), line.trim());
		}
		plugin.onDisable();
	}
	
	//	Starts a fresh server with the plug-in enabled, its data folder under the given plugins folder
	
	public static JavaPlugin load(File pluginsFolder) throws Exception {
		
		Bukkit.players.clear();
		Bukkit.online.clear();
		Bukkit.pluginManager = new PluginManager();
		
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}
	
	//	Returns the join message that the listeners leave
	
	public static String join(String name){
		
		Player p = Bukkit.players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, Bukkit.offlineUUID(name)));
		Bukkit.online.add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, name + " joined the game");
		Bukkit.pluginManager.callEvent(e);
		return e.getJoinMessage();
	}
	
	//	Returns the quit message that the listeners leave
	
	public static String quit(String name){
		
		Player p = Bukkit.players.get(name.toLowerCase());
		if(!Bukkit.online.contains(p)) return name + " is not online";
		PlayerQuitEvent e = new PlayerQuitEvent(p, name + " left the game");
		Bukkit.pluginManager.callEvent(e);
		Bukkit.online.remove(p);
		return e.getQuitMessage();
	}
	
	//	Runs a typed command line, with or without a leading /
	
	public static void dispatch(CommandSender sender, String line){
		
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if(command == null) sender.sendMessage("Unknown command");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
}
