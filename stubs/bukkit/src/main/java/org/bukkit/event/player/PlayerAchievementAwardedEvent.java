// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerAchievementAwardedEvent extends Cancellable {

	public PlayerAchievementAwardedEvent(Player player) {
		super(player);
	}
}
