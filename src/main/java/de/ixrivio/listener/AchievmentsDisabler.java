/*
 * Cancels achievement awards whenever settings.achievments is false or missing. Otherwise it
 * clears the cancelled flag, which also undoes a cancellation made by a listener that ran earlier.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class AchievmentsDisabler implements Listener{

	private Main plugin;

	public AchievmentsDisabler(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onAchievment(PlayerAchievementAwardedEvent e) {
		if (!(plugin.getConfig().getBoolean(Config.achievmentsaward))) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
	
}
