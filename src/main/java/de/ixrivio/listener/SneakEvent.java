/*
 * Resends the configured tab list header and footer to a player each time they toggle sneaking,
 * re-reading both from the configuration.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class SneakEvent implements Listener{

	private Main plugin;

	public SneakEvent(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		// The event fires both when sneaking starts and when it stops, so each sneak sends the tab
		// list twice.
		TabListener.sendTablist(p, plugin.getConfig().getString(Config.tabheader).replace("&", "§"), plugin.getConfig().getString(Config.tabfooter).replace("&", "§"));
	}
	
}
