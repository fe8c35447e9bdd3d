// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A chat line; everyone gets String.format(format, display name, message). */
public class AsyncPlayerChatEvent extends Event {

	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
