/*
 * Stops block placing and breaking by players who lack system.build or system.break while
 * settings.griefprotection is true. Each denial sends the player the configured message.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildANDBreak implements Listener{

	private Main plugin;

	public BuildANDBreak(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBuild(BlockPlaceEvent e) {

		Player p = e.getPlayer();
		// With protection off neither handler touches the event, so a cancellation made by other
		// listeners stands.
		if (plugin.getConfig().getBoolean(Config.griefprotection) == true) {

			if (p.hasPermission("system.build")) {
				// A permitted player's event is explicitly uncancelled, which overrides a
				// cancellation set by an earlier listener.
				e.setCancelled(false);
			} else {
				p.sendMessage(plugin.getConfig().getString(Config.noblockplace).replace("&", "§"));
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (plugin.getConfig().getBoolean(Config.griefprotection) == true) {
			if (p.hasPermission("system.break")) {
				e.setCancelled(false);
			} else {
				p.sendMessage(plugin.getConfig().getString(Config.noblockbreak).replace("&", "§"));
				e.setCancelled(true);
			}
		}
	}

}
