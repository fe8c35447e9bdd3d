/*
 * Opens an ender chest inventory for a player with system.ec: their own with no arguments, or a
 * named online player's with one argument. Other argument counts do nothing, and the console gets
 * the noplayer message.
 */
package de.ixrivio.commands;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * This command is used to open the own enderchest
 * or the enderchest of another player.
 * 
 */
public class CMDec implements CommandExecutor {

	private Main plugin;

	public CMDec(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("system.ec")) {
				if (args.length == 0) {
					// No lookup is needed here, because the sender's own chest is opened directly.
					p.openInventory(p.getEnderChest());
				} else if (args.length == 1) {
					try {
						// Bukkit.getPlayer returns null for a name that is not online, so
						// t.getName() below throws and the catch sends targetnotonline.
						Player t = Bukkit.getPlayer(args[0]);
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.enderchest).replace("&", "§").replace("%player%",
										t.getName()));
						// The notice is sent first; if the lookup failed, neither the notice nor
						// the opening happens.
						p.openInventory(t.getEnderChest());
					} catch (NullPointerException e) {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.targetnotonline).replace("&", "§"));
					}
				}
			} else {
				p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ plugin.getConfig().getString(Config.noperms).replace("&", "§"));
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
					+ plugin.getConfig().getString(Config.noplayer).replace("&", "§"));
		}
		return true;
	}
}
