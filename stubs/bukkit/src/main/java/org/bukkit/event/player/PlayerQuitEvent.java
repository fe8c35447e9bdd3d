// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {

	private String quitMessage;

	public PlayerQuitEvent(Player player) {
		super(player);
	}

	/** The message everyone still online gets; none while null. */
	public String getQuitMessage() {
		return quitMessage;
	}

	public void setQuitMessage(String quitMessage) {
		this.quitMessage = quitMessage;
	}
}
