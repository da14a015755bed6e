/*
 * Clears chat for everyone by broadcasting 240 blank lines and then announcing who cleared it. It
 * acts only under the cc or clearchat label, and only for senders holding command.clearchat.
 */
package me.elrato.oCore.Command;

import me.elrato.oCore.Utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ClearChat implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if (label.equalsIgnoreCase("cc") || label.equalsIgnoreCase("clearchat")) {
			
			
			
			if (!commandSender.hasPermission("command.clearchat")) {
				// Returning false makes Bukkit show the command's usage text, and the sender gets
				// no permission message.
				return false;
			}
			
			for (int i = 0; i < 240; i++) {
				Bukkit.broadcastMessage(" ");
				}
				Bukkit.broadcastMessage(ColorText.translate("&e" + commandSender.getName() + "&7 has cleared the chat!"));
			
			return true;
			
		}
		return false;
	}

}
