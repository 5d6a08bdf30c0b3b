//	Stand-in of the Bukkit API: a plug-in's config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private String header = "";
	
	public FileConfiguration(File file){
		this.file = file;
		try {
			if(file.exists()){
				Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
				if(read != null) values.putAll(read);
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
	
	public boolean isSet(String path){
		return values.containsKey(path);
	}
	
	/**
	 * In this stub a missing key gives the text "null" through String.valueOf, while Bukkit's
	 * getString returns null.
	 */
	public String getString(String path){
		return String.valueOf(values.get(path));
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.get(path));
	}
	
	public void set(String path, Object value){
		values.put(path, value);
	}
	
	public FileConfiguration options(){
		return this;
	}
	
	public FileConfiguration header(String header){
		this.header = header;
		return this;
	}
	
	//	The header is written as comment lines above the keys
	
	public void save(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		StringBuilder text = new StringBuilder();
		for(String line : header.split("\n", -1)) text.append("# ").append(line).append('\n');
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), text + new Yaml(options).dump(values));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
	
}
