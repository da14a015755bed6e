/*
 * Lets an operator replace a player's PermissionsEx groups with one named group through /rank
 * <player> <group>. Console senders are refused, non-operators are told their rank is too low, and
 * any argument count other than two gets a usage line. If the group name is not among the
 * PermissionsEx group names, all groups are listed, numbered from 1. On success the sender, the
 * target and other online operators are told.
 */
package me.elrato.oCore.Command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class RankCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
    	
    	if(cmd.getName().equalsIgnoreCase("rank")) {
    	
    		if (!(s instanceof Player)) {
    			s.sendMessage("§cThis command cannot be ran from the console.");
    			return true;
    		}
    		Player p = (Player) s;
    		
    		if(p.isOp()) {
    			if (args.length == 2) {    			
    		    
    		    	// The contains check is an exact, case-sensitive match, so "admin" does not
    		    	// find "Admin", which is why the listing ends with the case warning.
    		    	if(!PermissionsEx.getPermissionManager().getGroupNames().contains(args[1])){
    		    	    p.sendMessage("§8§m------------------------------------------------------------");
    		    	    p.sendMessage("§6§l Groups §7(PermissionsEx)");
    		    	    p.sendMessage("");
    		    	    // Counts up from 1, so three groups are shown as #1, #2 and #3 in the
    		    	    // order getGroupList returns them.
    		    	    int number = 0;
    		    	    for(PermissionGroup group : PermissionsEx.getPermissionManager().getGroupList()) {
    		    	        number = number + 1;
    		    	        p.sendMessage("§8(§a#" + number + "§8) §a" + group.getName());
    		    	    }
    		    	    p.sendMessage("§8§m------------------------------------------------------------");
    		    	    p.sendMessage("WARNING: The ranks are CaSe SeNsItIvE!");
    		    	    p.sendMessage("§8§m------------------------------------------------------------");			    
    		    	    return true;
    		    	  }
    		    	  else {			    	    
    		    	    // getPlayer only finds online players, so an offline target falls through
    		    	    // to the not-found message.
    		    	    if(Bukkit.getServer().getPlayer(args[0]) != null) {
    		    	        Player t = Bukkit.getServer().getPlayer(args[0]);
    		    	        // Each current group is removed before the new one is added, so the
    		    	        // named group replaces the player's groups rather than joining them.
    		    	        for(PermissionGroup group : PermissionsEx.getPermissionManager().getUser(t).getGroups()) {
    		    	            PermissionsEx.getUser(t).removeGroup(group);
    		    	        }
    		    	        PermissionsEx.getPermissionManager().getUser(t).addGroup(PermissionsEx.getPermissionManager().getGroup(args[1]));
    		    	        p.sendMessage("§7Set §b§l" + t.getName() + " §7to the group §6§l" + args[1] + " §7successfully.");
    		    	        t.sendMessage("§b§l" + p.getName() + " §7set your rank to §6§l" + args[1]);			    	        
    		    	        for(Player all : Bukkit.getServer().getOnlinePlayers()) {
    		    	            if(all.isOp() && (all.getName() != p.getName())) {
    		    	                all.sendMessage("§8(§6!§8) §6§l" + p.getName() + " §7set §6§l" + args[0] + "'s §r§7rank to §6§l" + args[1]);
    		    	            }
    		    	        }			    	        
    		    	        return true;
    		    	    }
    		    	    else {
    		    	        p.sendMessage("§cError: The player §l" + args[0] + " §cwas not found!");
    		    	    }
    		    	  }			   
    			}
    			else {
    				p.sendMessage("Usage: /rank <player> <rank>");
    			}
   		    				
 }		
    		else {
    			p.sendMessage("Seems like you don't have a high enough rank!");
    		}
    		 
    	}
    	// Every path returns true, so Bukkit never adds its usage text. The messages above are the
    	// only feedback the sender gets.
    	return true;


}

}
