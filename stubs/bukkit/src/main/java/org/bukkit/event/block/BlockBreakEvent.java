// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends Cancellable {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}
