// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * An online player. What reaches it, and each change made to it, is printed on the server's
 * console behind its name.
 */
public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final Inventory enderChest;

	public Player(Server server, String name, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
		this.enderChest = new Inventory("ender chest of " + name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only the nodes named at join; Bukkit also grants unset permissions by their declared
	 * default, such as to operators.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		server.print(name, message);
	}

	/**
	 * Only prints; Bukkit changes the player's mode.
	 */
	public void setGameMode(GameMode mode) {
		server.print(name, "game mode: " + mode);
	}

	public void sendTitle(String title, String subtitle) {
		server.print(name, "title: " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print(name, "sound: " + sound);
	}

	public Location getLocation() {
		return new Location();
	}

	public void setAllowFlight(boolean flight) {
		server.print(name, "flight allowed: " + flight);
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		server.print(name, "opened: " + inventory);
	}

	/** Sends the kick message; the player then leaves. */
	public void kickPlayer(String message) {
		server.print(name, "kicked: " + message);
		server.quit(this);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		server.print(name, ("tab list: " + header + " / " + footer).replace("\n", "\\n"));
	}
}
