/*
 * Sets the quit message from messages.quit, filling in '&' colour codes and '%player%'.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	
	private Main plugin;
	
	public QuitListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The conversion runs before the name is inserted, so an '&' in a display name stays
		// unchanged.
		e.setQuitMessage(plugin.getConfig().getString(Config.quitmessage).replace("&", "§").replace("%player%", p.getDisplayName()));
	}
	
}
