/*
 * Shows a fixed list of seven ranks, each with a color-coded name and how it is obtained, once the
 * ranks.use permission is held. The console gets the list through the console sender and players
 * get it in their own chat. The lines are hard-coded in two nearly identical blocks, so changing a
 * rank means editing both. Nothing here reads the ranks from a permissions plugin or the config.
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.Utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RanksCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		// The permission is checked before the sender type, so it applies to the console as well
		// as to players. Returning false also makes Bukkit add the usage text after the denial.
		if (!commandSender.hasPermission("ranks.use")){
			commandSender.sendMessage(ColorText.translate("&cYou do not have permission to execute this command!"));
		    return false;
		}
		// The console branch returns early, so the cast below is reached only for players.
		if (!(commandSender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&2==========================================="));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("These are the current ranks registered!"));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&7&l[Guest]&f - The default rank you start off as."));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&a&l[Premium]&f - you can buy this rank for 20$"));
		    Bukkit.getConsoleSender().sendMessage(ColorText.translate("&b&l[Ultimate]&f - you can buy this rank for 50$"));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&e&l[Helper]&f - You can apply for this rank on our website."));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&5&l[Mod]&f - Must be reffered by an admin."));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&c&l[Admin]&f - Must be reffered by an owner."));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&4&l[Owner]&f - You cannot get this rank."));
			Bukkit.getConsoleSender().sendMessage(ColorText.translate("&2==========================================="));
		    
		    return true;
		}
        Player p = (Player) commandSender;
        
        // Players get the list in their own chat, while the console block writes through Bukkit's
        // console sender.
        p.sendMessage(ColorText.translate("&2==========================================="));
        p.sendMessage(ColorText.translate("These are the current ranks registered!"));
        p.sendMessage(ColorText.translate("&7&l[Guest]&f - The default rank you start off as."));
        p.sendMessage(ColorText.translate("&a&l[Premium]&f - you can buy this rank for 20$"));
        p.sendMessage(ColorText.translate("&b&l[Ultimate]&f - you can buy this rank for 50$ "));
        p.sendMessage(ColorText.translate("&e&l[Helper]&f - You can apply for this rank on our website."));
        p.sendMessage(ColorText.translate("&5&l[Mod]&f - Must be reffered by an admin."));
        p.sendMessage(ColorText.translate("&c&l[Admin]&f - Must be reffered by an owner."));
        p.sendMessage(ColorText.translate("&4&l[Owner]&f - You cannot get this rank."));
        p.sendMessage(ColorText.translate("&2==========================================="));
        
	    return true;	
	}

}
