/*
 * Builds a new manager whenever Bukkit.getServer() changes.
 */
package ru.tehkode.permissions.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

/** Stand-in for the PermissionsEx plug-in: one permission manager for the running server. */
public class PermissionsEx {
    private static PermissionManager manager;

    public static PermissionManager getPermissionManager() {
        if (manager == null || manager.server != Bukkit.getServer()) {
            manager = new PermissionManager(Bukkit.getServer());
        }
        return manager;
    }

    public static PermissionUser getUser(Player player) {
        return getPermissionManager().getUser(player);
    }
}
