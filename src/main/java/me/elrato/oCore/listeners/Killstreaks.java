/*
 * Tracks each player's kill streak by name, in memory. When a player kills another, the killer's
 * count rises by one and the victim's count resets to zero. The killer is told the new count, and
 * the server announces streaks of exactly five, ten, twenty, thirty and fifty kills.
 */
package me.elrato.oCore.listeners;

import java.util.HashMap;
import java.util.Map;

import me.elrato.oCore.Utils.C;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Killstreaks implements Listener {

    /**
     * Keyed by player name and held only by this listener instance.
     */
    Map<String, Integer> killstreak = new HashMap<String, Integer>();

    @EventHandler
    public void playerdeath(PlayerDeathEvent ev) {
        Player p = ev.getEntity();
        if (p.getKiller() instanceof Player) {
            Player killer = p.getKiller();
            p.sendMessage(ChatColor.RED + "Your killstreak has been destroyed by " + ChatColor.YELLOW + killer.getName());
            // The killer is incremented before the victim is reset, so a victim who is also the
            // killer ends at zero.
            this.addtokillstreak(killer);
            this.killstreak.put(p.getName(), 0);
        }
    }

    public void addtokillstreak(Player killer) {
        String name = killer.getName();
        // A name reset to zero is still present, so its next kill takes this branch: 0 becomes 1
        // without the level-up sound.
        if (this.killstreak.containsKey(name)) {
            int kills = this.killstreak.get(name);
            ++kills;
            this.killstreak.put(name, kills);
            killer.sendMessage(C.GREEN + "You're on a " + C.RED + kills + C.GREEN + " Killstreak.");
            // Only exact counts trigger a broadcast; for example, 11 announces nothing.
            if (kills == 50) {
                Bukkit.getServer().broadcastMessage(C.GREEN + killer.getName() + C.DRED + C.BOLD + " is on a 50 killstreak.");
            }
            if (kills == 30) {
                Bukkit.getServer().broadcastMessage(C.GREEN + killer.getName() + C.RED + C.BOLD + " is on a 30 killstreak.");
                killer.playEffect(EntityEffect.FIREWORK_EXPLODE);
            }
            if (kills == 20) {
                Bukkit.getServer().broadcastMessage(C.GREEN + killer.getName() + C.RED + ChatColor.BOLD + " is on a 20 killstreak.");
            }
            if (kills == 10) {
                Bukkit.getServer().broadcastMessage(ChatColor.GREEN + killer.getName() + C.YELLOW + C.BOLD + " is on a 10 kill streak.");
            }
            if (kills == 5) {
                Bukkit.getServer().broadcastMessage(ChatColor.GREEN + killer.getName() + C.GREEN + C.BOLD + " is on a 5 kill streak.");
            }
        }else{
            this.killstreak.put(name, 1);
            killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
            killer.sendMessage("You're on a " + C.RED + "1" + C.WHITE + " Killstreak.");
        }
    }

}
