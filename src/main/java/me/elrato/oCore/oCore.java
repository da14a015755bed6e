/*
 * Plugin entry point. On enable it registers listeners, including a TPS instance that handles the
 * /tps redirect, and schedules UtilTPS to run every tick. It then stores itself in the static
 * instance field, binds the command executors, and saves the config with defaults. The TPS command
 * executor is a separate TPS object created in registerCommands.
 */
package me.elrato.oCore;

import java.io.File;

import me.elrato.oCore.Command.BroadcastCommand;
import me.elrato.oCore.Command.ClearChat;
import me.elrato.oCore.Command.CoreCommand;
import me.elrato.oCore.Command.Discord;
import me.elrato.oCore.Command.ListCommand;
import me.elrato.oCore.Command.Ping;
import me.elrato.oCore.Command.RankCommand;
import me.elrato.oCore.Command.RanksCommand;
import me.elrato.oCore.Command.Store;
import me.elrato.oCore.Command.TPS;
import me.elrato.oCore.listeners.LoginEvent;
import me.elrato.oCore.Utils.UtilTPS;
import me.elrato.oCore.listeners.DeathListener;
import me.elrato.oCore.listeners.Killstreaks;
import me.elrato.oCore.listeners.PluginHider;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class oCore extends JavaPlugin implements CommandExecutor, Listener{
	
	/**
	 * Read statically by TPS.redirect; it stays null until onEnable assigns it.
	 */
	public static oCore instance; 
	
	/**
	 * Each name must be a command the plugin declares, because getCommand returns null for an
	 * undeclared name and setExecutor would then throw.
	 */
	private void registerCommands() {
		this.getCommand("broadcast").setExecutor(new BroadcastCommand(this));
		this.getCommand("discord").setExecutor(new Discord(this));
		this.getCommand("store").setExecutor(new Store(this));
		this.getCommand("list").setExecutor(new ListCommand());
		this.getCommand("core").setExecutor(new CoreCommand(this));
		this.getCommand("rank").setExecutor(new RankCommand());
		this.getCommand("ping").setExecutor(new Ping());
		this.getCommand("ClearChat").setExecutor(new ClearChat());
		this.getCommand("TPS").setExecutor(new TPS(this));
		this.getCommand("ranks").setExecutor(new RanksCommand());
		getServer().getPluginManager().registerEvents(this, this); 
		
		System.out.println("===================================");
		System.out.println("===================================");
	    System.out.println("oCore version " + "1.1");
	    System.out.println("===================================");
	    System.out.println("===================================");
	
		this.getCommand("Rank").setExecutor(new RankCommand());
	}
	
	  public FileConfiguration config = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
	   public static String prefix;
	   public static String discord_link;
	
	@Override
	public void onEnable() {

		// Registers this class for events under its own plugin, using the varargs helper at the
		// bottom of the class.
		registerEvents(this, this);
		
		 registerEvents(this, new PluginHider());
		 
		 registerEvents(this, new LoginEvent());
		
		registerEvents(this, new DeathListener(), new Killstreaks(), new TPS(this));
		
		// Runs UtilTPS on the main thread every tick, starting with no delay. The TPS command
		// reads its value through UtilTPS.getTPS.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new UtilTPS(), 0L, 1L);
		
		// Assigned before any command can run, so code reading oCore.instance from a command or
		// chat handler finds it set.
		instance = this;
			
		registerCommands();
		
		registerConfig();
		
		getConfig().options().copyDefaults(true).copyHeader(true);
			      
		    }
	
	private void registerConfig()
	{
		// copyDefaults(true) makes saveConfig write default values that are missing from the data
		// folder's config.yml.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	

	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Registers each given listener under the given plugin; called with no listeners, it does
	 * nothing.
	 */
	public static void registerEvents(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
     }
	
	


}
