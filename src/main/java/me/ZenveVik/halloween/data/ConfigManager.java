/*
 * Keeps named Config objects in a map, creating the plugin's data folder first and registering a
 * "locs" config on construction.
 */
package me.ZenveVik.halloween.data;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.ZenveVik.halloween.main.Halloween;

public class ConfigManager {

	private Map<String, Config> configs = new HashMap<String, Config>();
	
	public ConfigManager() {
		 File f = new File(Halloween.getInstance().getDataFolder().getPath());
		 if(!f.exists()) {
			 f.mkdir();
		}
		 
		createNewConfig("locs");
	}
	
	public void createNewConfig(String name) {
		Config config = new Config(name);
		// Reusing a name replaces the earlier Config.
		configs.put(name, config);
	}
	
	/**
	 * Object returned can be null.
	 * @param name
	 * @return Config
	 */
	public Config getConfig(String name) {
		// Unknown names give null, so callers must check.
		if(configs.containsKey(name)) {
			return configs.get(name);
		}
		return null;
	}
	
}
