/*
 * Prints the plugin name and Data.version to any sender, and players with system.reload also get a
 * hint about the reload subcommand. When such a player runs "/essentials reload", the config file
 * is read again through the plugin's reloadConfig.
 */
package de.ixrivio.commands;

import de.ixrivio.libraries.Data;
import de.ixrivio.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * This command shows information about
 * "Flash-Essentials".
 * It is used to reload the config.
 * 
 */
public class CMDessentials implements CommandExecutor {

	private Main plugin;

	public CMDessentials(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			if (sender.hasPermission("system.reload")) {
				if (args.length == 0) {
					sender.sendMessage("§dAuf diesem Server läuft Flash-Essentials v." + Data.version
							+ " von DevOne | ExampleMaker.");
					sender.sendMessage("§dAnscheinend bist du ein Administrator."
							+ " Du kannst mit /essentials reload die Config neuladen.");
				} else if (args[0].equalsIgnoreCase("reload")) {
					// Config values read after this come from the reloaded file, because every
					// command fetches its strings through plugin.getConfig() on each call.
					plugin.reloadConfig();
					sender.sendMessage("§dDie Konfiguration wurde erfolgreich neugeladen.");
				}
			} else {
				sender.sendMessage(
						"§dAuf diesem Server läuft Flash-Essentials v." + Data.version + " von DevOne | ExampleMaker.");
			}
		} else {
			sender.sendMessage("§dAuf diesem Server läuft Flash-Essentials v." + Data.version + " von DevOne | ExampleMaker.");
		}
		return true;
	}
}
