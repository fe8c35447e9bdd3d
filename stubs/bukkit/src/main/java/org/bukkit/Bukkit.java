// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Static access to the running server. */
public final class Bukkit {

	static Server server;

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	/** Reaches every online player and the console. */
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/** The online player of that name, ignoring case, else null. */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
