package org.bukkit.command;

/** Stand-in for Bukkit's plug-in command: a name from plugin.yml and its executor. */
public class Command {
    private final String name;
    public CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
