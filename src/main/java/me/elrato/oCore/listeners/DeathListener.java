/*
 * Replaces the death message when a player is killed by another player, plays thunder at the
 * killer's position and sends the killer a kill notice. Deaths with no killing player keep the
 * server's message.
 */
package me.elrato.oCore.listeners;

import me.elrato.oCore.Utils.C;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player killer = p.getKiller();
        // Names are compared ignoring case, so a player recorded as their own killer is skipped as
        // well.
        if (killer != null && !(killer.getName().equalsIgnoreCase(p.getName()))) {
            e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', "&8« &cDEATH &8» &c " + p.getName() + " &7was killed by &c " + killer.getName()));
            killer.getLocation().getWorld().playSound(killer.getLocation(), Sound.AMBIENCE_THUNDER, 5, 1);
            killer.sendMessage(C.DGRAY + "" + C.BOLD + "(" + C.GOLD + C.BOLD + "Kill" + C.BOLD + C.DGRAY + C.BOLD + ") " + C.GRAY + "You have just killed " + C.RED + p.getName());
        }
    }

}
