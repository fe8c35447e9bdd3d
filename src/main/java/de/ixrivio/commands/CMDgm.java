/*
 * Sets the game mode for holders of system.gamemode, either their own or, with a second name
 * argument, that of another online player. The first argument picks the mode by number: 0 is
 * Survival, 1 is Creative, 2 is Adventure and 3 is Spectator, and anything else gets the usage
 * line. Each change sends the player whose mode changed a config message with %gamemode% filled
 * in, a title and a sound. When a target is named, the sender also gets a message and a sound. No
 * arguments print the usage line, and three or more produce no reply.
 */
package de.ixrivio.commands;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * This command is used to change the players gamemode.
 * 
 */
public class CMDgm implements CommandExecutor {

	private Main plugin;

	public CMDgm(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("system.gamemode")) {
				// The three length checks are separate ifs rather than else-ifs, but at most one
				// of them can match a given length.
				if (args.length == 0) {
					p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
							+ plugin.getConfig().getString(Config.syntax).replace("&", "§") + " /gamemode <0|1|2|3>"
							+ " (User)");
				}
				// Only the exact strings 0 to 3 match, so an input such as "01" falls through to
				// the usage branch.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("0")) {
						// %gamemode% becomes the English mode name before & codes become §, and
						// the mode is set only after the message is sent.
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.gamemodeyourself).replace("%gamemode%", "Survival")
										.replace("&", "§"));
						p.setGameMode(GameMode.SURVIVAL);
						p.sendTitle("§aSpielmodus§8: §aSurvival", "§7Du bist nun im §aSurvival§7-§aMode§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
					} else if (args[0].equalsIgnoreCase("1")) {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.gamemodeyourself).replace("%gamemode%", "Creative")
										.replace("&", "§"));
						p.setGameMode(GameMode.CREATIVE);
						p.sendTitle("§aSpielmodus§8: §aCreative", "§7Du bist nun im §aCreative§7-§aMode§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
					} else if (args[0].equalsIgnoreCase("2")) {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.gamemodeyourself)
										.replace("%gamemode%", "Adventure").replace("&", "§"));
						p.setGameMode(GameMode.ADVENTURE);
						p.sendTitle("§aSpielmodus§8: §aAdventure", "§7Du bist nun im §aAdventure§7-§aMode§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
					} else if (args[0].equalsIgnoreCase("3")) {
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.gamemodeyourself)
										.replace("%gamemode%", "Spectator").replace("&", "§"));
						p.setGameMode(GameMode.SPECTATOR);
						p.sendTitle("§aSpielmodus§8: §aSpectator", "§7Du bist nun im §aSpectator§7-§aMode§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
					} else {
						// The usage line uses cmd.getName(), so it shows the registered command
						// name even when an alias was typed.
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.syntax).replace("&", "§") + " /" + cmd.getName()
								+ " <0|1|2|3> [Spieler]");
					}
				}
				if (args.length == 2) {
					try {
						// getPlayer returns null for a name that is not online, and the first call
						// on target then throws before any mode changes. With a mode outside 0 to
						// 3, target is never touched, so an offline name still gets the usage line
						// rather than targetnotonline.
						final Player target = Bukkit.getPlayer(args[1]);
						// A mode other than 0 to 3 gets the usage, as in the one-argument form.
						if (args[0].equalsIgnoreCase("0")) {
							// The target is told through the gamemodeyourself text, where %player%
							// becomes their display name if that placeholder is present.
							target.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeyourself)
											.replace("%gamemode%", "Survival").replace("%player%", target.getDisplayName())
											.replace("&", "§"));
							// The sender gets gamemodeothers with %player% set to the target's
							// plain name, rather than the display name used in the target's own
							// message.
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeothers).replace("%gamemode%", "Survival")
											.replace("&", "§").replace("%player%", target.getName()));
							// Naming oneself as the target works too: target is then the sender,
							// who receives both messages and both sounds.
							target.setGameMode(GameMode.SURVIVAL);
							target.sendTitle("§aSpielmodus§8: §aSurvival", "§7Du bist nun im §aSurvival§7-§aMode§7.");
							target.playSound(target.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						} else if (args[0].equalsIgnoreCase("1")) {
							// Branches 1 to 3 repeat branch 0 with only the mode, its name and the
							// title text changed, so a new mode needs every one of these pieces
							// kept in step.
							target.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeyourself).replace("%gamemode%", "Creative")
											.replace("%player%", target.getDisplayName()).replace("&", "§"));
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeothers).replace("%gamemode%", "Creative")
											.replace("&", "§").replace("%player%", target.getName()));
							target.setGameMode(GameMode.CREATIVE);
							target.sendTitle("§aSpielmodus§8: §aCreative", "§7Du bist nun im §aCreative§7-§aMode§7.");
							target.playSound(target.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						} else if (args[0].equalsIgnoreCase("2")) {
							target.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeyourself)
											.replace("%gamemode%", "Adventure").replace("%player%", target.getDisplayName())
											.replace("&", "§"));
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeothers)
											.replace("%gamemode%", "Adventure").replace("&", "§")
											.replace("%player%", target.getName()));
							target.setGameMode(GameMode.ADVENTURE);
							target.sendTitle("§aSpielmodus§8: §aAdventure", "§7Du bist nun im §aAdventure§7-§aMode§7.");
							target.playSound(target.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						} else if (args[0].equalsIgnoreCase("3")) {
							target.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeyourself)
											.replace("%gamemode%", "Spectator").replace("%player%", target.getDisplayName())
											.replace("&", "§"));
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.gamemodeothers)
											.replace("%gamemode%", "Spectator").replace("&", "§")
											.replace("%player%", target.getName()));
							target.setGameMode(GameMode.SPECTATOR);
							target.sendTitle("§aSpielmodus§8: §aSpectator", "§7Du bist nun im §aSpectator§7-§aMode§7.");
							target.playSound(target.getLocation(), Sound.NOTE_PLING, 2, 2);
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 2, 2);
						} else {
							p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
									+ plugin.getConfig().getString(Config.syntax).replace("&", "§") + " /" + cmd.getName()
									+ " <0|1|2|3> [Spieler]");
						}
					} catch (NullPointerException d) {
						// Reached when the mode is 0 to 3 and target is null, because those
						// branches call methods on target before any mode change.
						p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
								+ plugin.getConfig().getString(Config.targetnotonline).replace("&", "§"));
					}
				}
			} else {
				// String.valueOf turns a missing noperms entry into the text "null" instead of
				// throwing, unlike the other lookups.
				p.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
						+ String.valueOf(plugin.getConfig().getString(Config.noperms)).replace("&", "§"));
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString(Config.prefix).replace("&", "§")
					+ plugin.getConfig().getString(Config.noplayer).replace("&", "§"));
		}
		// The command sends its own syntax messages, so true keeps Bukkit from adding its usage text.
		return true;
	}
}
