/*
 * Reports ticks per second, read from UtilTPS, to players holding command.tps as a number, a
 * 20-segment bar and a percentage. It also listens for player commands and reroutes a bare /tps to
 * this plugin's own namespaced tps command.
 */
package me.elrato.oCore.Command;

import com.google.common.base.Strings;

import java.text.DecimalFormat;

import me.elrato.oCore.Utils.UtilTPS;
import me.elrato.oCore.oCore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TPS implements CommandExecutor, Listener {

    private final JavaPlugin plugin;

    public TPS(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
      String permission = "command.tps";

        if (!(sender instanceof Player)) {
            sender.sendMessage("§cThis command cannot be ran from the console.");
            return false;
        }

        Player p = (Player)sender;

        if (!p.hasPermission(permission)) {
            p.sendMessage("§cYou're lacking the permission node '" + permission + "'");
            return false;
        }

        // Keeps only the whole part of the TPS. For example, 19.87 becomes 19, and 9.5 becomes 9.
        int tps = (int) UtilTPS.getTPS();

        // Color bands: 18 or more is dark green (§2), 16 or less is dark red (§4), and only 17 is
        // dark aqua (§3).
        String color = tps >= 18 ? "§2" : tps <= 16 ? "§4" : "§3";

        // The first tps segments take the band color and the remaining 20 - tps are dark green.
        // For example, tps 17 gives 17 aqua bars and 3 green ones.
        String formattedBar = Strings.repeat(color + "|", tps) + Strings.repeat("§2|", 20 - tps);

        // The percentage is the share lost below 20: tps 19 gives round((1 - 19/20.0) * 100) = 5%.
        // The number shown calls getTPS again and keeps up to two decimals.
        p.sendMessage("§3Current TPS: §r" + color + new DecimalFormat("#.##").format(UtilTPS.getTPS()) + "§3: §r" + formattedBar + " §2(" + color + Math.round((1.0D - tps / 20.0D) * 100.0D) + "%§3)");
        return true;
    }

    // Redirects a plain /tps to this plugin's namespaced tps command
    @EventHandler(priority=EventPriority.HIGHEST)
    public void redirect(PlayerCommandPreprocessEvent e) {
        // Only the first word is compared, case-sensitively, so "/tps extra" matches but "/TPS"
        // does not. substring(4) keeps whatever follows "/tps", such as " extra".
        if (e.getMessage().split(" ")[0].equals("/tps")) {
            e.setCancelled(true);
            // The namespaced form, such as "/ocore:tps", is not "/tps", so the resent
            // command is not caught again.
            e.getPlayer().chat("/" + oCore.instance.getDescription().getName().toLowerCase() + ":tps" + e.getMessage().substring(4));
        }
    }
}
