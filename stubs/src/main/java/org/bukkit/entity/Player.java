package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/** Stand-in for a Bukkit player on the stand-in server; sounds and effects are printed like messages. */
public class Player extends CommandSender {
    private final int ping;
    private final boolean playedBefore;
    public Player killer;

    public Player(String name, boolean op, int ping, boolean playedBefore) {
        super(name, op);
        this.ping = ping;
        this.playedBefore = playedBefore;
    }

    public int getPing() {
        return ping;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public String getDisplayName() {
        return getName();
    }

    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return new Location(this);
    }

    /**
     * Plays no sound; unlike Bukkit, it sends this player a line naming the sound.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("(sound " + sound + ")");
    }

    public void playEffect(EntityEffect effect) {
        sendMessage("(effect " + effect + ")");
    }

    /** Text starting with '/' is a command, run unless a PlayerCommandPreprocessEvent listener cancels it. */
    public void chat(String text) {
        Server server = Bukkit.getServer();
        // Plain text is broadcast directly, without the chat event Bukkit fires first.
        if (!text.startsWith("/")) {
            server.broadcastMessage("<" + getName() + "> " + text);
            return;
        }
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, text);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            server.dispatch(this, text.substring(1));
        }
    }
}
