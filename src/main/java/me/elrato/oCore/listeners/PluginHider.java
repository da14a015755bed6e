/*
 * Cancels plugin-list and version commands before they run for players lacking command.plugins,
 * and sends those players the no-permission message instead.
 */
package me.elrato.oCore.listeners;

import java.util.Arrays;
import java.util.List;

import me.elrato.oCore.Utils.ColorText;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PluginHider implements Listener {

    private static final List<String> HIDDEN = Arrays.asList("pl", "plugins", "ver", "version", "about", "?");

    /**
     * Players without command.plugins cannot see the plugin list, also through the bukkit: prefix.
     */
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // Keeps only the command word, lower-cased and stripped of the slash and a leading
        // "bukkit:", so "/bukkit:about x" becomes "about" and "/PL" becomes "pl".
        String name = e.getMessage().split(" ")[0].toLowerCase().replaceFirst("^/(bukkit:)?", "");
        if (HIDDEN.contains(name) && !e.getPlayer().hasPermission("command.plugins")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ColorText.translate("&cYou do not have permission to execute this command!"));
        }
    }

}
