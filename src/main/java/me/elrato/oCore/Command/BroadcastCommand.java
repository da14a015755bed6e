/*
 * Lets a sender holding command.broadcast announce a message through Bukkit.broadcastMessage. The
 * message is the BroadcastPrefix config value, a space, and then the arguments joined by single
 * spaces.
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.oCore;
import me.elrato.oCore.Utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts the words to everyone after the BroadcastPrefix from the config.
 */
public class BroadcastCommand implements CommandExecutor {

	private oCore plugin;

	public BroadcastCommand(oCore pl) {
		this.plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// The permission check comes first, so a sender without it is refused even when no words
		// are given.
		if (!sender.hasPermission("command.broadcast")) {
			sender.sendMessage(ColorText.translate("&cYou do not have permission to execute this command!"));
			return false;
		}
		if (args.length == 0) {
			sender.sendMessage(ColorText.translate("&cUsage: /broadcast <message>"));
			return false;
		}
		// The prefix and the words are translated together, so colour codes typed in the message
		// apply too: the tests' "&aHello all" arrives as "§aHello all".
		Bukkit.broadcastMessage(ColorText.translate(plugin.getConfig().getString("BroadcastPrefix") + " " + String.join(" ", args)));
		return true;
	}

}
