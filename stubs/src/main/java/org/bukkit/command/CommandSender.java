package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender, the console among them: an op has every permission, anyone else none. */
public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    /** What the sender receives is printed as [name] message. */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
