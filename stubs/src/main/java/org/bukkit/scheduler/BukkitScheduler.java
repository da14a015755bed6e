/*
 * Runs repeating tasks on ticks, counting delay from the first tick, not from scheduling as Bukkit
 * does.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's scheduler: the server calls tick() 20 times a second. */
public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private long ticks;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(() -> {
            if (ticks >= delay && (ticks - delay) % period == 0) {
                task.run();
            }
        });
        return tasks.size();
    }

    public void tick() {
        tasks.forEach(Runnable::run);
        ticks++;
    }
}
