/*
 * Answers a player with two config values, DiscordPrefix and Discord, joined by one space after &
 * color codes are translated. Console senders get a red notice printed to standard output instead.
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.oCore;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {
	
	/**
	 * Kept only to reach the plugin's config, which is read on every call rather than copied here.
	 */
	private oCore plugin;
	
	  public Discord(oCore pl) { 
		  this.plugin = pl;
	  }
	

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (!(sender instanceof Player)){
			
			System.out.println(ChatColor.RED + "Console cannot use the discord command.");
			
			// False makes Bukkit also show the command's usage text.
			return false;
		}
		
		Player p = (Player) sender;
		String DiscordPrefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DiscordPrefix"));
		String DiscordLink = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Discord"));
         
		
		p.sendMessage(DiscordPrefix + " " + DiscordLink);
		
		return true;
	}

}
