package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Bukkit's EventHandler. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    /**
     * Bukkit also has ignoreCancelled.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
