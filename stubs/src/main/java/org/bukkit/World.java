package org.bukkit;

/** Stand-in for Bukkit's World: a sound played at a location is heard by the player standing there. */
public class World {
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        location.player.playSound(location, sound, volume, pitch);
    }
}
