// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The main name from plugin.yml, whichever alias was typed. */
	public String getName() {
		return name;
	}
}
