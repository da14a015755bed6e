/*
 * Reports latency in milliseconds: the sender's own when no argument is given, otherwise that of
 * the online player named by the first argument. Extra arguments are ignored, and replies use
 * literal § codes rather than ColorText.
 */
package me.elrato.oCore.Command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender its own latency, or that of a named online player.
 */
public class Ping implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (args.length == 0) {
			// A console has no ping of its own, so with no argument it must be told to name a
			// player.
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cUsage: /ping <player>");
				return false;
			}
			sender.sendMessage("§7Your ping is §6" + ((Player) sender).getPing() + "ms");
			return true;
		}
		Player t = Bukkit.getServer().getPlayer(args[0]);
		if (t == null) {
			sender.sendMessage("§cError: The player §l" + args[0] + " §cwas not found!");
			return false;
		}
		sender.sendMessage("§6" + t.getName() + "§7's ping is §6" + t.getPing() + "ms");
		return true;
	}

}
