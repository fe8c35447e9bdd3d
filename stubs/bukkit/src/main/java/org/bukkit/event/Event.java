// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** Something a player did, handed to each @EventHandler method that takes its type. */
public abstract class Event {

	private final Player player;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
