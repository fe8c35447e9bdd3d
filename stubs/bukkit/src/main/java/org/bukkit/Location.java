// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit;

/** A place in the world; the stand-in has no world, so it holds nothing. */
public class Location {
}
