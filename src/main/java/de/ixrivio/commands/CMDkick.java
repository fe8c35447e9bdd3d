/*
 * Kicks an online player with a reason built from the remaining arguments, for any sender holding
 * system.kick, console included. The sender sees kickchat with %reason% and %target% filled in.
 * The target is disconnected with kickmsg as the kick screen text. Players holding
 * system.kick.bypass cannot be kicked, and with zero or one argument only the usage line is sent.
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
 * This command is used to kick players.
 * 
 */
public class CMDkick implements CommandExecutor {

	private Main plugin;

	public CMDkick(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// No Player check comes first here, so the console can kick as well.
		if (sender.hasPermission("system.kick")) {
			if (args.length == 0) {
				sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ plugin.getConfig().getString(Config.syntax).replace("&", "§")
						+ " /kick <User> <Reason | Grund>");
			} else if (args.length > 1) {
				Player t = Bukkit.getPlayer(args[0]);
				// getPlayer returns null for a name that is not online, and that case is answered
				// here before the bypass check.
				if (t == null) {
					sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
							+ plugin.getConfig().getString(Config.targetnotonline).replace("&", "§"));
				} else if (!t.hasPermission("system.kick.bypass")) {
					try {
						String reason = "";
						// The reason starts after the target's name: "/kick Alex spam" gives "spam ".
						for (int i = 1; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}
						// The reason keeps its trailing space, so a template such as "for
						// %reason%." shows a space before the period.
						sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.kickchat).replace("&", "§").replace("%reason%", reason)
								.replace("%target%", t.getName()));
						// In kickmsg, %player% is the sender's name and %reason% is the reason.
						t.kickPlayer(plugin.getConfig().getString(Config.kickmsg).replace("&", "§")
								.replace("%player%", sender.getName()).replace("%reason%", reason));
					} catch (NullPointerException e) {
						sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.targetnotonline).replace("&", "§"));
					}
				} else {
					sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
							+ plugin.getConfig().getString(Config.notkickable).replace("&", "§"));
				}
			} else if (args.length == 1) {
				// One argument names a target but gives no reason, so the usage line is sent
				// again, since a reason is required.
				sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ plugin.getConfig().getString(Config.syntax).replace("&", "§")
						+ " /kick <User> <Reason | Grund>");
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
					+ plugin.getConfig().getString(Config.noperms).replace("&", "§"));
		}
		return true;
	}
}
