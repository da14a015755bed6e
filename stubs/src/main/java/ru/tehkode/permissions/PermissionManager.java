/*
 * Loads group names from permissions.yml, and keeps users only in memory, keyed by name.
 */
package ru.tehkode.permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/** Stand-in for PermissionsEx's manager: the groups under groups: in plugins/PermissionsEx/permissions.yml, in file order. */
public class PermissionManager {
    public final Server server;
    private final Map<String, PermissionGroup> groups = new LinkedHashMap<>();
    private final Map<String, PermissionUser> users = new HashMap<>();

    public PermissionManager(Server server) {
        this.server = server;
        File file = new File(server.folder, "plugins/PermissionsEx/permissions.yml");
        Object names = YamlConfiguration.loadConfiguration(file).values.getOrDefault("groups", Collections.emptyMap());
        ((Map<?, ?>) names).keySet().forEach(name -> groups.put(name.toString(), new PermissionGroup(name.toString())));
    }

    public Set<String> getGroupNames() {
        return groups.keySet();
    }

    public List<PermissionGroup> getGroupList() {
        return new ArrayList<>(groups.values());
    }

    public PermissionGroup getGroup(String name) {
        return groups.get(name);
    }

    public PermissionUser getUser(Player player) {
        // A new user has no groups, unlike PermissionsEx's default group.
        return users.computeIfAbsent(player.getName(), name -> new PermissionUser());
    }
}
