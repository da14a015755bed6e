/*
 * Answers any sender, whatever its arguments, with the plugin's name and version from
 * getDescription, coloured through ColorText; the tests expect "§6oCore §7version §61.1".
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.oCore;
import me.elrato.oCore.Utils.ColorText;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Tells the sender the plugin's name and version from plugin.yml.
 */
public class CoreCommand implements CommandExecutor {

	private oCore plugin;

	public CoreCommand(oCore pl) {
		this.plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(ColorText.translate("&6" + plugin.getDescription().getName() + " &7version &6" + plugin.getDescription().getVersion()));
		return true;
	}

}
