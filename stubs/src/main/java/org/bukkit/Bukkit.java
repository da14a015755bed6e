package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's static entry point: it hands on to the running stand-in Server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
