/*
 * Bukkit's Server is an interface; here it is a concrete class that also parses console lines and
 * is run from its own main.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server and Bukkit's Server: loads the plug-in that plugin.yml on the classpath names,
 * keeps its commands, players, listeners and scheduled tasks, and reads console lines from standard input.
 */
public class Server {
    public final File folder;
    public final PluginDescriptionFile description;
    final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Set<String> seen = new HashSet<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        this.folder = folder;
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        description = new PluginDescriptionFile(yml);
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, entry) -> {
            Command command = new Command(name);
            commands.put(name.toLowerCase(), command);
            if (entry != null && entry.get("aliases") != null) {
                entry.get("aliases").forEach(alias -> commands.put(alias.toLowerCase(), command));
            }
        });
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
        Server server = main.submit(() -> new Server(new File(args.length > 0 ? args[0] : "."))).get();
        main.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String typed = line.trim();
            try {
                main.submit(() -> server.console(typed)).get();
            } catch (ExecutionException e) {
                e.getCause().printStackTrace();
            }
        }
        main.shutdownNow();
    }

    /** One console line: join NAME [op] [PING], quit NAME, chat NAME TEXT, kill VICTIM [KILLER], or a command. */
    public void console(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join":
                boolean op = false;
                int ping = 0;
                for (int i = 2; i < words.length; i++) {
                    if (words[i].equals("op")) {
                        op = true;
                    } else {
                        ping = Integer.parseInt(words[i]);
                    }
                }
                Player player = new Player(words[1], op, ping, !seen.add(words[1].toLowerCase()));
                online.put(words[1].toLowerCase(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "quit":
                online.remove(words[1].toLowerCase());
                break;
            case "chat":
                getPlayer(words[1]).chat(line.split(" ", 3)[2]);
                break;
            case "kill":
                Player victim = getPlayer(words[1]);
                victim.killer = words.length > 2 ? getPlayer(words[2]) : null;
                PlayerDeathEvent death = new PlayerDeathEvent(victim, victim.getName()
                        + (victim.killer == null ? " died" : " was slain by " + victim.killer.getName()));
                pluginManager.callEvent(death);
                broadcastMessage(death.getDeathMessage());
                break;
            default:
                dispatch(console, line);
        }
    }

    /** Runs a command line (without its '/'); "plugin:command" names the same command. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String label = words[0].toLowerCase().replaceFirst("^" + description.getName().toLowerCase() + ":", "");
        Command command = getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The executor's boolean result is ignored here; in Bukkit, when onCommand returns
            // false, the sender is sent the usage text set for that command in plugin.yml.
            command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Player getPlayer(String name) {
        return online.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    /**
     * This returns nothing, whereas Bukkit's broadcastMessage returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        online.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
