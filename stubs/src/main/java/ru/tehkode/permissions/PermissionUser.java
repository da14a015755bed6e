package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a PermissionsEx user: its groups, held in memory. */
public class PermissionUser {
    private final List<PermissionGroup> groups = new ArrayList<>();

    public PermissionGroup[] getGroups() {
        return groups.toArray(new PermissionGroup[0]);
    }

    public void addGroup(PermissionGroup group) {
        groups.add(group);
    }

    public void removeGroup(PermissionGroup group) {
        groups.remove(group);
    }
}
