/*
 * Drives the plug-in end to end: before each test a new Server writes into the byte buffer out,
 * loads the plug-in from the test class path with a fresh plugins folder, and enables it. Each
 * test feeds console lines through run, which returns everything printed as "[who] message" lines,
 * and asserts on that text. Settings are tested by stopping the server, editing System/config.yml
 * on disk and enabling again, so a changed value only takes effect at enable time. Player names
 * match ignoring case, which is why "bob" reaches Bob.
 */
package de.ixrivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from plugin.yml as the stand-in server does, and drives it with console lines.
 */
class PluginTest {

	/**
	 * The chat prefix with colour codes translated: config.yml holds '&eSystem &8| &r' and each
	 * '&' becomes '§'.
	 */
	private static final String PREFIX = "§eSystem §8| §r";

	/**
	 * JUnit gives each test a new empty directory, so every test starts without a config.yml and
	 * sees the defaults written on enable.
	 */
	@TempDir
	File plugins;

	/**
	 * The PrintStream opened in enable flushes on each println, so printed bytes are here as soon
	 * as handle returns.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void enable() throws Exception {
		// The Server constructor also stores itself as Bukkit's static server, so each call to
		// enable redirects the plug-in's static Bukkit calls to the new instance.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader(), plugins);
	}

	/** Runs the lines and returns what they printed. */
	private String run(String... lines) {
		// Drops earlier output, including the enable messages, so the result holds only what these
		// lines printed.
		out.reset();
		for (String line : lines) {
			// A join must come before any line naming that player, or handle prints "Unknown line
			// or player".
			server.handle(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private File config() {
		return new File(plugins, "System/config.yml");
	}

	private String read() throws Exception {
		return new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
	}

	private void edit(String from, String to) throws Exception {
		// A plain text replace, not YAML parsing: from must match the file as the YAML dumper
		// wrote it, quotes included, or the file stays unchanged.
		Files.write(config().toPath(), read().replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Disables the plug-in, edits config.yml and enables it again. */
	private void restartWith(String from, String to) throws Exception {
		// enable builds a new Server with an empty player map, so players who had joined are gone
		// and the tests join them again after a restart.
		server.stop();
		edit(from, to);
		enable();
	}

	@Test
	void configHoldsDefaultsAndKeepsEditsAcrossRestart() throws Exception {
		assertTrue(read().contains("prefix: '&eSystem &8| &r'"));
		assertTrue(read().contains("achievments: false"));
		assertTrue(read().contains("prefix: '&aRank 20 &8| &a'"));
		assertTrue(run("stop").contains("[console]       §8#§6#####§8######         §cPlugin succesfully disabled."));
		// Removing the noplayer line shows that a missing key is written back with its default on
		// enable, while the edited offline message survives.
		edit("  noplayer: '&cDu bist kein Spieler!'\n", "");
		edit("Dieser Spieler ist nicht online!", "Weg!");
		enable();
		assertTrue(read().contains("noplayer: '&cDu bist kein Spieler!'"));
		assertTrue(run("join Alex system.ec", "Alex /ec Nobody").contains("[Alex] " + PREFIX + "§cWeg!"));
	}

	@Test
	void gamemodeSetsOwnOrOthersMode() {
		run("join Alex system.gamemode", "join Bob");
		String own = run("Alex /gm 1");
		assertTrue(own.contains("[Alex] " + PREFIX + "§7Du wurdest in den Spielmodus §6Creative §7versetzt."));
		assertTrue(own.contains("[Alex] game mode: CREATIVE"));
		String other = run("Alex /gamemode 3 bob");
		assertTrue(other.contains("[Bob] " + PREFIX + "§7Du wurdest in den Spielmodus §6Spectator §7versetzt."));
		assertTrue(other.contains("[Alex] " + PREFIX + "§7Du hast den Spieler §6Bob §7in den Spielmodus §6Spectator §7versetzt."));
		assertTrue(other.contains("[Bob] game mode: SPECTATOR"));
		assertTrue(run("Alex /gm 1 Nobody").contains("[Alex] " + PREFIX + "§cDieser Spieler ist nicht online!"));
		// assertEquals checks the whole output: a mode outside 0 to 3 prints only the syntax line,
		// so the executor must not return false, which would add a "/gamemode" usage line.
		assertEquals("[Alex] " + PREFIX + "§cSyntax:  /gm <0|1|2|3> [Spieler]\n", run("Alex /gamemode 5"));
		assertTrue(run("Bob /gm 1").contains("[Bob] " + PREFIX + "§cDu hast keine Rechte auf diesen Befehl!"));
		// The console passes every permission check, so this reaches the player-only check.
		assertTrue(run("console /gm 1").contains("[console] " + PREFIX + "§cDu bist kein Spieler!"));
	}

	@Test
	void broadcastReachesEveryone() {
		run("join Alex system.broadcast", "join Bob");
		// The text gets "§e" in front and a space after each word, so '&a' becomes '§a' behind the
		// yellow code and the line ends in a space.
		assertTrue(run("Alex /bc &aHallo alle").contains("[Bob] " + PREFIX + "§e§aHallo alle "));
		assertTrue(run("Alex /broadcast").contains("[Alex] " + PREFIX + "§cSyntax:  /broadcast <Text>"));
	}

	@Test
	void flyTogglesOwnOrOthersFlight() {
		run("join Alex system.fly", "join Bob");
		assertTrue(run("Alex /fly").contains("[Alex] flight allowed: true"));
		// The second /fly turns flight off again, so the plug-in keeps the flight state between
		// commands.
		assertTrue(run("Alex /fly").contains("[Alex] " + PREFIX + "§7Dein §6Flugmodus §7wurde §6deaktiviert."));
		String other = run("Alex /fly Bob");
		assertTrue(other.contains("[Bob] flight allowed: true"));
		assertTrue(other.contains("[Bob] " + PREFIX + "§7Dein §6Flugmodus §7wurde §6aktiviert."));
		assertTrue(other.contains("[Alex] " + PREFIX + "§7Der §6Flugmodus §7von §6Bob §7wurde §6aktiviert."));
	}

	@Test
	void enderchestOpensOwnOrOthers() {
		run("join Alex system.ec", "join Bob");
		assertTrue(run("Alex /ec").contains("[Alex] opened: ender chest of Alex"));
		assertTrue(run("Alex /ec bob").contains("[Alex] opened: ender chest of Bob"));
		assertTrue(run("Alex /ec Nobody").contains("[Alex] " + PREFIX + "§cDieser Spieler ist nicht online!"));
	}

	@Test
	void essentialsShowsVersionAndReloads() throws Exception {
		run("join Alex system.reload", "join Bob");
		// Without system.reload, '/essentials reload' only prints the version line; assertEquals
		// proves nothing else is printed.
		assertEquals("[Bob] §dAuf diesem Server läuft Flash-Essentials v.4.0_RELEASE von DevOne | ExampleMaker.\n",
				run("Bob /essentials reload"));
		// The file is edited while the plug-in runs; the console only sees the new text after
		// /essentials reload.
		edit("Du bist kein Spieler!", "Nur Spieler!");
		assertTrue(run("Alex /essentials reload").contains("[Alex] §dDie Konfiguration wurde erfolgreich neugeladen."));
		assertTrue(run("console /fly").contains("[console] " + PREFIX + "§cNur Spieler!"));
	}

	@Test
	void kickRemovesTargetUnlessBypassed() {
		run("join Alex system.kick", "join Bob", "join Carl system.kick.bypass");
		String kick = run("console /kick Bob spam");
		// The reason is built from the remaining arguments, each followed by a space, giving "spam
		// " plus the space before the colour code.
		assertTrue(kick.contains("[console] " + PREFIX + "§7Du hast den Spieler §6Bob §7wegen §6spam  §7vom Server geworfen."));
		assertTrue(kick.contains("[Bob] kicked: §cDu wurdest vom Server geworfen. Grund: §6spam "));
		// The kick goes through Server.quit, so the plug-in's quit message reaches the players
		// still online.
		assertTrue(kick.contains("[Alex] §8[§c-§8] §cBob"));
		assertTrue(run("Bob /fly").contains("Unknown line or player"));
		String bypass = run("Alex /kick Carl spam");
		assertTrue(bypass.contains("[Alex] " + PREFIX + "§cDieser Spieler kann nicht gekickt werden."));
		// system.kick.bypass protects Carl even from a sender holding system.kick.
		assertFalse(bypass.contains("kicked"));
		assertTrue(run("Alex /kick Nobody spam").contains("[Alex] " + PREFIX + "§cDieser Spieler ist nicht online!"));
	}

	@Test
	void chatclearSparesBypass() {
		run("join Alex system.chatclear", "join Bob", "join Carl system.chatclear.bypass");
		String clear = run("Alex /cc");
		// Bob, without the bypass, gets exactly 150 empty lines; Carl, holding
		// system.chatclear.bypass, gets none.
		assertEquals(150, Arrays.stream(clear.split("\n")).filter(line -> line.equals("[Bob] ")).count());
		assertFalse(clear.contains("[Carl] \n"));
		assertTrue(clear.contains("[Alex] " + PREFIX + "§7Du kannst den Chat jedoch noch lesen, da du ein §6Teammitglied §7bist."));
		assertTrue(clear.contains("[Carl] " + PREFIX + "§7Der Chat wurde von §6Alex §7geleert."));
	}

	@Test
	void joinAndSneakSetTablistAndQuitAnnounces() {
		run("join Bob");
		String join = run("join Alex");
		assertTrue(join.contains("[Bob] §8[§a+§8] §aAlex"));
		// Player prints line breaks as a backslash and n (written "\\n" in Java), so the header
		// starts with a line break.
		assertTrue(join.contains("[Alex] tab list: \\n §aYourServer"));
		assertTrue(run("Alex sneak").contains("[Alex] tab list: \\n §aYourServer"));
		assertTrue(run("quit Alex").contains("[Bob] §8[§c-§8] §cAlex"));
	}

	@Test
	void chatPrefixFollowsLowestRank() throws Exception {
		run("join Alex chat.rank2 chat.rank1", "join Bob");
		// Holding both chat.rank2 and chat.rank1 gives the Rank 1 prefix; a player with neither
		// gets Default.
		assertTrue(run("Alex says Hallo").contains("[Bob] §aRank 1 §8| §aAlex §8» §fHallo"));
		assertTrue(run("Bob says Hi").contains("[Alex] §aDefault §8| §aBob §8» §fHi"));
		// With toggle false the plug-in leaves the chat format alone, so the server's "<name>
		// message" format shows.
		restartWith("toggle: true", "toggle: false");
		assertTrue(run("join Alex chat.rank1", "Alex says Hallo").contains("[Alex] <Alex> Hallo"));
	}

	@Test
	void griefprotectionRefusesBlocksWithoutPermission() throws Exception {
		run("join Alex system.build system.break", "join Bob");
		String bob = run("Bob place", "Bob break");
		// The refusal message must come directly before the refused line, so the listener sends it
		// while handling the event.
		assertTrue(bob.contains("[Bob] §7Du darfst hier nichts platzieren!\n[Bob] block place refused"));
		assertTrue(bob.contains("[Bob] §7Du darfst hier nichts abbauen!\n[Bob] block break refused"));
		assertEquals("[Alex] block placed\n[Alex] block broken\n", run("Alex place", "Alex break"));
		restartWith("griefprotection: true", "griefprotection: false");
		String unprotected = run("join Bob", "Bob place");
		assertTrue(unprotected.contains("[Bob] block placed"));
		assertFalse(unprotected.contains("platzieren"));
	}

	@Test
	void achievementsFollowSetting() throws Exception {
		// achievments, spelled as the config key is, defaults to false, which cancels each
		// achievement.
		assertTrue(run("join Bob", "Bob achievement").contains("[Bob] achievement refused"));
		restartWith("achievments: false", "achievments: true");
		assertTrue(run("join Bob", "Bob achievement").contains("[Bob] achievement awarded"));
	}
}
