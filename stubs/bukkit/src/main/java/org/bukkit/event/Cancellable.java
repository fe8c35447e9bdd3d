// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** An event that the server refuses when a listener left it cancelled. */
public abstract class Cancellable extends Event {

	private boolean cancelled;

	protected Cancellable(Player player) {
		super(player);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
