package org.bukkit;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's Location: where a player stands. */
public class Location {
    final Player player;

    public Location(Player player) {
        this.player = player;
    }

    public World getWorld() {
        return new World();
    }
}
