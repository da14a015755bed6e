/*
 * Answers a player with two config values, StorePrefix and Store, joined by one space after &
 * color codes are translated. Console senders get a red notice printed to standard output instead.
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.oCore;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Store implements CommandExecutor {
		
			/**
			 * Used only to read the plugin's config, which is looked up again on every call.
			 */
			private oCore plugin;
			
			  public Store(oCore pl) { 
				  this.plugin = pl;
			  }
			

			@Override
			public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
				
				if (!(sender instanceof Player)){
					
					System.out.println(ChatColor.RED + "Console cannot use the store command.");
					
					// False also makes Bukkit show the command's usage text.
					return false;
				}
				
				Player p = (Player) sender;
				String StorePrefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("StorePrefix"));
				String StoreLink = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Store"));
		         
				
				p.sendMessage(StorePrefix + " " + StoreLink);
				
				return true;
			}
			
		}
