/*
 * Plays a level-up sound to every joining player. When the First-Join setting is enabled, it
 * broadcasts the configured welcome message for a player joining for the first time.
 */
package me.elrato.oCore.listeners;

import me.elrato.oCore.oCore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginEvent implements Listener {

    @EventHandler
    public void Join(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 1);
        if (oCore.instance.getConfig().getBoolean("First-Join.enabled")) {
            if (!p.hasPlayedBefore()) {
                // %player% becomes the display name before color codes are translated.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', oCore.instance.getConfig().getString("First-Join.message").replace("%player%", p.getDisplayName())));
            }
        }
    }

}
