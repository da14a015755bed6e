/*
 * Replies to the sender with the number of online players and their names, joined with ", " in the
 * order the server's online-player collection yields them.
 */
package me.elrato.oCore.Command;

import java.util.ArrayList;
import java.util.List;

import me.elrato.oCore.Utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender how many players are online and their names.
 */
public class ListCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		List<String> names = new ArrayList<String>();
		for (Player all : Bukkit.getServer().getOnlinePlayers()) {
			names.add(all.getName());
		}
		// With nobody online, the count reads 0 and nothing follows the colon.
		sender.sendMessage(ColorText.translate("&7There are &6" + names.size() + " &7players online: &f" + String.join(", ", names)));
		return true;
	}

}
