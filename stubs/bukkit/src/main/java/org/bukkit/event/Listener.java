// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods receive events. */
public interface Listener {
}
