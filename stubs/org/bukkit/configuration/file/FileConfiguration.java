// Stand-in for the Bukkit API: a configuration over nested maps, paths split at dots.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration implements ConfigurationSection {
	protected final Map<String, Object> map;
	protected FileConfiguration(Map<String, Object> map) {this.map = map;}
	public Object get(String path) {
		Object o = map;
		for(String k : path.split("\\.")) o = o instanceof Map ? ((Map<String, Object>) o).get(k) : null;
		return o;
	}
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = map;
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(m.get(keys[i]) instanceof Map)) {
				if(value == null) return;
				m.put(keys[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(keys[i]);
		}
		if(value == null) m.remove(keys[keys.length - 1]); else m.put(keys[keys.length - 1], value);
	}
	public boolean isSet(String path) {return get(path) != null;}
	/**
	 * Ignores deep and gives only top-level keys; Bukkit lists nested paths too when deep is true.
	 */
	public Set<String> getKeys(boolean deep) {return new LinkedHashSet<>(map.keySet());}
	public String getString(String path) {return getString(path, null);}
	public String getString(String path, String def) {Object o = get(path); return o == null ? def : o.toString();}
	public int getInt(String path) {return getInt(path, 0);}
	public int getInt(String path, int def) {return get(path) instanceof Number n ? n.intValue() : def;}
	public boolean getBoolean(String path) {return get(path) instanceof Boolean b && b;}
	public double getDouble(String path) {return get(path) instanceof Number n ? n.doubleValue() : 0;}
	public List<?> getList(String path) {return get(path) instanceof List<?> l ? l : null;}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Turns every element, maps and null too, into text; Bukkit keeps only strings and
		// primitive wrappers.
		if(getList(path) != null) for(Object o : getList(path)) list.add(String.valueOf(o));
		return list;
	}
	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new YamlConfiguration((Map<String, Object>) get(path)) : null;
	}
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(copy(map, false)));
	}
	/** Deep copy of maps and lists; ItemStacks become maps, and on load such maps become ItemStacks again. */
	public static Object copy(Object o, boolean load) {
		if(o instanceof ItemStack s && !load) return copy(s.serialize(), false);
		if(o instanceof List<?> l) {
			List<Object> list = new ArrayList<>();
			for(Object v : l) list.add(copy(v, load));
			return list;
		}
		if(!(o instanceof Map<?, ?> m)) return o;
		Map<String, Object> r = new LinkedHashMap<>();
		m.forEach((k, v) -> r.put(String.valueOf(k), copy(v, load)));
		return load && r.containsKey("==") ? ItemStack.deserialize(r) : r;
	}
}
