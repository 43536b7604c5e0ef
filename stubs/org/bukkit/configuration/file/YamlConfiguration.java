// Stand-in for the Bukkit API: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration() {this(new LinkedHashMap<>());}
	YamlConfiguration(Map<String, Object> map) {super(map);}
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			Object o = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			return o instanceof Map ? new YamlConfiguration((Map<String, Object>) copy(o, true)) : new YamlConfiguration();
		} catch(IOException e) {
			// Throws on a read failure; Bukkit logs it and returns an empty configuration.
			throw new IllegalStateException(e);
		}
	}
}
