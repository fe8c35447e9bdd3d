// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.inventory;

public class Inventory {

	private final String title;

	public Inventory(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
