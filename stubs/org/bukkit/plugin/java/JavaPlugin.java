// Stand-in for the Bukkit API: the plug-in's base class; StandInServer hands it its server, folder and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private Logger logger;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;
	public void init(Server server, File dataFolder, String name, Map<String, PluginCommand> commands) {
		this.server = server; this.dataFolder = dataFolder; this.logger = Logger.getLogger(name); this.commands = commands;
	}
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() {return server;}
	public File getDataFolder() {return dataFolder;}
	public Logger getLogger() {return logger;}
	public PluginCommand getCommand(String name) {return commands.get(name);}
	/**
	 * Loads only the data-folder file, unlike Bukkit, which also applies the jar's config.yml as
	 * defaults.
	 */
	public FileConfiguration getConfig() {
		if(config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			// Throws here, unlike Bukkit, which logs the save failure and returns.
			throw new UncheckedIOException(e);
		}
	}
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			if(file.exists()) return;
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
