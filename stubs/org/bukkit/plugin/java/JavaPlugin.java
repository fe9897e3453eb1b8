// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	public FileConfiguration config; // set by the server

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return Bukkit.commands.get(name); }

	public FileConfiguration getConfig() { return config; }
	/**
	 * Bukkit also reloads defaults from the bundled config.yml.
	 */
	public void reloadConfig() { config = new FileConfiguration(config.file); }
	public void saveConfig() { config.save(); }
}
