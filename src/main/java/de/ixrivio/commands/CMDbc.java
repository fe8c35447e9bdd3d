/*
 * Broadcasts the command arguments, joined with spaces, to every online player for players holding
 * system.broadcast. The message gets the configured prefix and is colored yellow. Config strings
 * have & turned into § so that color codes written in the config take effect. Console senders get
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
 * This command is used to broadcast any
 * message to each player on the server.
 * 
 */
public class CMDbc implements CommandExecutor {

	private Main plugin;

	public CMDbc(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("system.broadcast")) {
				if (args.length >= 1) {
					String msg = "";
					// Each argument is followed by a space, so "/broadcast hi all" gives "hi all "
					// with a trailing space.
					for (int i = 0; i < args.length; i++) {
						msg = msg + args[i] + " ";
					}
					// The player's own & codes are turned into § as well, so they can color their
					// broadcast text.
					Bukkit.broadcastMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§") + "§e"
							+ msg.replaceAll("&", "§"));
				} else {
					p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
							+ plugin.getConfig().getString(Config.syntax).replace("&", "§") + " /broadcast <Text>");
				}
			} else {
				p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ String.valueOf(plugin.getConfig().getString(Config.noperms)).replace("&", "§"));
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
					+ plugin.getConfig().getString(Config.noplayer).replace("&", "§"));
		}

		// Always true, because each branch above has already answered the sender.
		return true;
	}
}
