/*
 * Clears chat for every online player who lacks system.chatclear.bypass by sending each of them
 * 150 empty lines. It then broadcasts who cleared it, with %player% filled in. Only players with
 * system.chatclear may run it, and the console gets the noplayer message.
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
 * This command is used to clear the chat of
 * every player without the bypass permission.
 * 
 */
public class CMDcc implements CommandExecutor {

	private Main plugin;

	public CMDcc(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("system.chatclear")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (!all.hasPermission("system.chatclear.bypass")) {
						clearchat(all);
					} else {
						// The sender gets the chatclearbypass message once per exempt player, and
						// this includes the sender if they hold the bypass permission.
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.chatclearbypass).replace("&", "§"));
					}
				}
				Bukkit.broadcastMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ plugin.getConfig().getString(Config.chatclearedby).replace("&", "§").replace("%player%",
								p.getName()));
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

	private void clearchat(Player p) {
		// Pushes older lines out of view; the count of 150 does all the clearing, since nothing
		// else is removed.
		for (int i = 0; i < 150; i++) {
			p.sendMessage("");
		}
	}
}
