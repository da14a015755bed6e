/*
 * Calls listener methods in priority order and ignores ignoreCancelled.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** Stand-in for Bukkit's PluginManager: calls the @EventHandler methods that take an event, in priority order. */
public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.add(new Object[] {handler.priority(), listener, method});
            }
        }
        handlers.sort(Comparator.comparing(handler -> (EventPriority) handler[0]));
    }

    public void callEvent(Object event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[2];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[1], event);
                } catch (ReflectiveOperationException e) {
                    // Bukkit logs a handler's exception and goes on, but this stub throws.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
