package de.ixrivio.listener;

import org.bukkit.entity.Player;

public class TabListener {

	/**
	 * Sets the header and footer of the player's tab list. Callers turn '&' into '§' first.
	 */
	public static void sendTablist(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}

}
