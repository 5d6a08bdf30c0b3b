//	Stand-in of the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	private final Map<String, Object> yml;
	
	public PluginDescriptionFile(InputStream in){
		yml = new Yaml().load(in);
	}
	
	public String getName(){
		return (String) yml.get("name");
	}
	
	public String getMain(){
		return (String) yml.get("main");
	}
	
	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}
	
	public String getFullName(){
		return getName() + " v" + getVersion();
	}
	
	/**
	 * With no authors key this returns null, while Bukkit gives an empty list and also reads
	 * author.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getAuthors(){
		return (List<String>) yml.get("authors");
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getCommands(){
		return ((Map<String, Object>) yml.get("commands")).keySet();
	}
	
}
