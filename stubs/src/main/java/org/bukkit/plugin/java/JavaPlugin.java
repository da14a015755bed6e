/*
 * Each plugin takes the server's one description, which also names its data folder.
 */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's JavaPlugin: built by the server, its data folder plugins/NAME/ set before its fields. */
public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private final Server server = Bukkit.getServer();
    private final File dataFolder = new File(server.folder, "plugins/" + server.description.getName());
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginDescriptionFile getDescription() {
        // Bukkit gives each plugin its own description.
        return server.description;
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    /** config.yml in the data folder, falling back to the config.yml bundled in the plug-in. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            config.defaults = FileConfiguration.read(getClass().getResourceAsStream("/config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(new File(dataFolder, "config.yml"));
    }
}
