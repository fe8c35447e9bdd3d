/*
 * Toggles the ability to fly for holders of system.fly, either for the sender or, with one name
 * argument, for another online player. The static fly list records who was switched on by this
 * command. Its contents, not the player's current flight state, decide whether the next call
 * enables or disables. Each toggle sends a chat message, a title and a sound to the affected
 * player, and to the sender as well when they change someone else.
 */
package de.ixrivio.commands;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * This command is used to enable/disable flight
 * for the player and other players.
 * 
 */
public class CMDfly implements CommandExecutor {

	private Main plugin;

	public CMDfly(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Shared by every instance and by any code that reads CMDfly.fly. A player is added only when
	 * absent and removed on disable, so each appears at most once while only this class changes
	 * the list.
	 */
	public static ArrayList<Player> fly = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("system.fly")) {
				if (args.length == 0) {
					// A player whose flight was allowed elsewhere is not in the list, so the first
					// call for them enables rather than disables.
					if (fly.contains(p)) {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.flyyourselfdisable).replace("&", "§"));
						p.setAllowFlight(false);
						p.sendTitle("§cFlugmodus§8: §cdeaktiviert", "§7Dein Flugmodus wurde §6deaktiviert§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						fly.remove(p);
					} else {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.flyyourselfenable).replace("&", "§"));
						p.setAllowFlight(true);
						p.sendTitle("§aFlugmodus§8: §aaktiviert", "§7Dein Flugmodus wurde §6aktiviert§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						fly.add(p);
					}
				} else if (args.length == 1) {
					final Player t = Bukkit.getPlayer(args[0]);
					// A name that is not online makes getPlayer return null, and the command then
					// ends with no message.
					if (t != null) {
						if (fly.contains(t)) {
							// The target is told through the flyyourself texts, while the sender
							// gets the flyothers texts with %player% set to the target's name.
							t.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.flyyourselfdisable).replace("&", "§"));
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.flyothersdisable).replace("&", "§")
											.replace("%player%", t.getName()));
							t.setAllowFlight(false);
							t.sendTitle("§cFlugmodus§8: §cdeaktiviert", "§7Dein Flugmodus wurde §6deaktiviert§7.");
							t.playSound(t.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
							fly.remove(t);
						} else {
							t.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.flyyourselfenable).replace("&", "§"));
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.flyothersenable).replace("&", "§")
											.replace("%player%", t.getName()));
							t.setAllowFlight(true);
							t.sendTitle("§aFlugmodus§8: §aaktiviert", "§7Dein Flugmodus wurde §6aktiviert§7.");
							t.playSound(t.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
							fly.add(t);
						}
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
