/*
 * Starts and stops a Bukkit plugin. On enable it writes default messages and settings into the
 * plugin configuration, binds seven command names to their executors, and registers six event
 * listeners. It then prints a colored banner to the server console, and on disable it prints the
 * same banner with a different message color. Each executor and listener is given this plugin
 * instance, so they all share the one configuration loaded here.
 */
package de.ixrivio.main;

import de.ixrivio.commands.CMDbc;
import de.ixrivio.commands.CMDcc;
import de.ixrivio.commands.CMDec;
import de.ixrivio.commands.CMDessentials;
import de.ixrivio.commands.CMDfly;
import de.ixrivio.commands.CMDgm;
import de.ixrivio.commands.CMDkick;
import de.ixrivio.libraries.Config;
import de.ixrivio.listener.AchievmentsDisabler;
import de.ixrivio.listener.BuildANDBreak;
import de.ixrivio.listener.ChatListener;
import de.ixrivio.listener.JoinListener;
import de.ixrivio.listener.QuitListener;
import de.ixrivio.listener.SneakEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Entry class the server loads as a JavaPlugin; Bukkit calls onEnable and onDisable around the
 * plugin's lifetime.
 */
public class Main
extends JavaPlugin {

	/**
	 * Defaults are loaded first so they are already in the configuration when the commands and
	 * listeners, which each hold this plugin, are created and begin handling input.
	 */
	public void onEnable() {
		loadConfiguration();
		registerCommands();
		registerListener();

		// Each banner row is one console message; the section-sign codes set colors, and the blank
		// messages pad the banner above and below.
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("             §8######");
		Bukkit.getConsoleSender().sendMessage("            §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("           §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("          §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("         §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("        §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("       §8#§6#####§8#             §aFlash-Essentials by PluginAuthor | Contributor");
		Bukkit.getConsoleSender().sendMessage("      §8#§6#####§8######         §aPlugin succesfully enabled.");
		Bukkit.getConsoleSender().sendMessage("     §8#§6###########§8#");
		Bukkit.getConsoleSender().sendMessage("    §8#§6###########§8#          §ats.server.example");
		Bukkit.getConsoleSender().sendMessage("   §8#§8#######§6####§8#           §adc.server.example");
		Bukkit.getConsoleSender().sendMessage("   §8      #§6####§8#");
		Bukkit.getConsoleSender().sendMessage("        §8#§6####§8#");
		Bukkit.getConsoleSender().sendMessage("      §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("     §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("    §8######§8#");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");

	}

	/**
	 * Only prints a banner: no configuration is saved and nothing registered in onEnable is undone
	 * here.
	 */
	public void onDisable() {

		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("             §8######");
		Bukkit.getConsoleSender().sendMessage("            §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("           §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("          §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("         §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("        §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("       §8#§6#####§8#             §cFlash-Essentials by PluginAuthor | Contributor");
		Bukkit.getConsoleSender().sendMessage("      §8#§6#####§8######         §cPlugin succesfully disabled.");
		Bukkit.getConsoleSender().sendMessage("     §8#§6###########§8#");
		Bukkit.getConsoleSender().sendMessage("    §8#§6###########§8#          §cts.server.example");
		Bukkit.getConsoleSender().sendMessage("   §8#§8#######§6####§8#           §cdc.server.example");
		Bukkit.getConsoleSender().sendMessage("   §8      #§6####§8#");
		Bukkit.getConsoleSender().sendMessage("        §8#§6####§8#");
		Bukkit.getConsoleSender().sendMessage("      §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("     §8#§6#####§8#");
		Bukkit.getConsoleSender().sendMessage("    §8######§8#");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");

	}

	/**
	 * Fills the configuration with a default for every key the commands and listeners use, then
	 * writes the file. The text values use ampersand color codes, which are stored unchanged here.
	 * Tokens such as %player%, %gamemode%, %target% and %reason% are also left in the stored text.
	 */
	public void loadConfiguration() {

		// The prefix key is set on its own, apart from the message texts that follow.
		getConfig().addDefault(Config.prefix, "&eSystem &8| &r");

		getConfig().addDefault(Config.noperms, "&cDu hast keine Rechte auf diesen Befehl!");
		getConfig().addDefault(Config.noplayer, "&cDu bist kein Spieler!");
		getConfig().addDefault(Config.syntax, "&cSyntax: ");

		// Boolean switches are stored as booleans rather than text, so readers must fetch them as
		// booleans.
		getConfig().addDefault(Config.griefprotection, true);

		// Defaults to false, so by default achievements are not awarded.
		getConfig().addDefault(Config.achievmentsaward, false);
		
		// Embedded newlines add blank lines above and below the tab list header and footer text.
		getConfig().addDefault(Config.tabheader, "\n &aYourServer &7| &aYour Minecraft-Server \n&7Plugin by&8: &aPluginAuthor\n");
		getConfig().addDefault(Config.tabfooter, "\n&7Check us out on Discord!\n&6dc.server.example\n");
		
		// Join and quit texts both rely on the %player% token.
		getConfig().addDefault(Config.joinmessage, "&8[&a+&8] &a%player%");
		getConfig().addDefault(Config.quitmessage, "&8[&c-&8] &c%player%");

		getConfig().addDefault(Config.gamemodeyourself, "&7Du wurdest in den Spielmodus &6%gamemode% &7versetzt.");
		getConfig().addDefault(Config.gamemodeothers, "&7Du hast den Spieler &6%player% &7in den Spielmodus &6%gamemode% &7versetzt.");
		getConfig().addDefault(Config.targetnotonline, "&cDieser Spieler ist nicht online!");

		getConfig().addDefault(Config.flyyourselfdisable, "&7Dein &6Flugmodus &7wurde &6deaktiviert.");
		getConfig().addDefault(Config.flyyourselfenable, "&7Dein &6Flugmodus &7wurde &6aktiviert.");
		getConfig().addDefault(Config.flyothersdisable, "&7Der &6Flugmodus &7von &6%player% &7wurde &6deaktiviert.");
		getConfig().addDefault(Config.flyothersenable, "&7Der &6Flugmodus &7von &6%player% &7wurde &6aktiviert.");

		getConfig().addDefault(Config.enderchest, "&7Du schaust dir nun die &6Enderchest &7von &6%player% &7an.");

		getConfig().addDefault(Config.kickchat, "&7Du hast den Spieler &6%target% &7wegen &6%reason% &7vom Server geworfen.");
		getConfig().addDefault(Config.kickmsg, "&cDu wurdest vom Server geworfen. Grund: &6%reason%");
		getConfig().addDefault(Config.notkickable, "&cDieser Spieler kann nicht gekickt werden.");

		getConfig().addDefault(Config.chatclearbypass, "&7Du kannst den Chat jedoch noch lesen, da du ein &6Teammitglied &7bist.");
		getConfig().addDefault(Config.chatclearedby, "&7Der Chat wurde von &6%player% &7geleert.");
		
		getConfig().addDefault(Config.noblockplace, "&7Du darfst hier nichts platzieren!");
		getConfig().addDefault(Config.noblockbreak, "&7Du darfst hier nichts abbauen!");

		// Chat formatting settings follow: a toggle, a base chat color, a switch for the default
		// prefix, and twenty permission and prefix pairs.
		getConfig().addDefault(Config.chattoggler, true);
		getConfig().addDefault(Config.chatcolor, "&f");
		getConfig().addDefault(Config.chatdefaultboolean, true);
		getConfig().addDefault(Config.chatdefaultprefix, "&aDefault &8| &a");
		// Rank n pairs permission chat.rankn with prefix "Rank n"; for example, rank 3 is
		// chat.rank3 with prefix "&aRank 3 &8| &a". All twenty pairs follow this pattern through
		// rank 20.
		getConfig().addDefault(Config.chat1perm, "chat.rank1");
		getConfig().addDefault(Config.chat1prefix, "&aRank 1 &8| &a");
		getConfig().addDefault(Config.chat2perm, "chat.rank2");
		getConfig().addDefault(Config.chat2prefix, "&aRank 2 &8| &a");
		getConfig().addDefault(Config.chat3perm, "chat.rank3");
		getConfig().addDefault(Config.chat3prefix, "&aRank 3 &8| &a");
		getConfig().addDefault(Config.chat4perm, "chat.rank4");
		getConfig().addDefault(Config.chat4prefix, "&aRank 4 &8| &a");
		getConfig().addDefault(Config.chat5perm, "chat.rank5");
		getConfig().addDefault(Config.chat5prefix, "&aRank 5 &8| &a");
		getConfig().addDefault(Config.chat6perm, "chat.rank6");
		getConfig().addDefault(Config.chat6prefix, "&aRank 6 &8| &a");
		getConfig().addDefault(Config.chat7perm, "chat.rank7");
		getConfig().addDefault(Config.chat7prefix, "&aRank 7 &8| &a");
		getConfig().addDefault(Config.chat8perm, "chat.rank8");
		getConfig().addDefault(Config.chat8prefix, "&aRank 8 &8| &a");
		getConfig().addDefault(Config.chat9perm, "chat.rank9");
		getConfig().addDefault(Config.chat9prefix, "&aRank 9 &8| &a");
		getConfig().addDefault(Config.chat10perm, "chat.rank10");
		getConfig().addDefault(Config.chat10prefix, "&aRank 10 &8| &a");
		getConfig().addDefault(Config.chat11perm, "chat.rank11");
		getConfig().addDefault(Config.chat11prefix, "&aRank 11 &8| &a");
		getConfig().addDefault(Config.chat12perm, "chat.rank12");
		getConfig().addDefault(Config.chat12prefix, "&aRank 12 &8| &a");
		getConfig().addDefault(Config.chat13perm, "chat.rank13");
		getConfig().addDefault(Config.chat13prefix, "&aRank 13 &8| &a");
		getConfig().addDefault(Config.chat14perm, "chat.rank14");
		getConfig().addDefault(Config.chat14prefix, "&aRank 14 &8| &a");
		getConfig().addDefault(Config.chat15perm, "chat.rank15");
		getConfig().addDefault(Config.chat15prefix, "&aRank 15 &8| &a");
		getConfig().addDefault(Config.chat16perm, "chat.rank16");
		getConfig().addDefault(Config.chat16prefix, "&aRank 16 &8| &a");
		getConfig().addDefault(Config.chat17perm, "chat.rank17");
		getConfig().addDefault(Config.chat17prefix, "&aRank 17 &8| &a");
		getConfig().addDefault(Config.chat18perm, "chat.rank18");
		getConfig().addDefault(Config.chat18prefix, "&aRank 18 &8| &a");
		getConfig().addDefault(Config.chat19perm, "chat.rank19");
		getConfig().addDefault(Config.chat19prefix, "&aRank 19 &8| &a");
		getConfig().addDefault(Config.chat20perm, "chat.rank20");
		getConfig().addDefault(Config.chat20prefix, "&aRank 20 &8| &a");

		// With copyDefaults on, every default above is copied into the live configuration only
		// where the key is missing. Values an admin already set in the file are kept.
		getConfig().options().copyDefaults(true);
		// Writes the merged configuration to disk, so a first start creates the file with every
		// key above and later starts add only the keys that are new.
		saveConfig();

	}

	/**
	 * Binds each command name to a new executor that holds this plugin.
	 */
	public void registerCommands() {

		// getCommand returns null for any name not declared in the plugin's plugin.yml, so each of
		// these seven names must be declared there or onEnable stops with a NullPointerException.
		getCommand("gm").setExecutor(new CMDgm(this));

		getCommand("bc").setExecutor(new CMDbc(this));

		getCommand("fly").setExecutor(new CMDfly(this));

		getCommand("ec").setExecutor(new CMDec(this));

		getCommand("essentials").setExecutor(new CMDessentials(this));

		getCommand("kick").setExecutor(new CMDkick(this));

		getCommand("cc").setExecutor(new CMDcc(this));

	}

	/**
	 * Registers six listeners, each built with this plugin, with the server's plugin manager under
	 * this plugin.
	 */
	public void registerListener() {

		// Passing this plugin as the owner ties each listener to this plugin's lifetime, so the
		// server drops the handlers when the plugin is disabled.
		getServer().getPluginManager().registerEvents(new JoinListener(this), this);
		getServer().getPluginManager().registerEvents(new QuitListener(this), this);
		getServer().getPluginManager().registerEvents(new SneakEvent(this), this);
		getServer().getPluginManager().registerEvents(new ChatListener(this), this);
		getServer().getPluginManager().registerEvents(new BuildANDBreak(this), this);
		getServer().getPluginManager().registerEvents(new AchievmentsDisabler(this), this);

	}
}
