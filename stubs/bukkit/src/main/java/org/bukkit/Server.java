// Stand-in for the Bukkit server API, which no registry serves: the server itself. It loads one
// plug-in from plugin.yml, keeps the online players and runs the typed lines of its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface implemented by the server software; this stub is a concrete
 * class that also loads the plug-in and reads console lines.
 */
public class Server {

	private final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("console", message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "console";
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/**
	 * Usage: java -jar bukkit-stand-in.jar PLUGIN.jar; the plug-in's data folder lies under
	 * plugins/ in the working directory.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.handle(line)) {
					return;
				}
			} catch (RuntimeException e) {
				server.print("console", "Error: " + e);
			}
		}
		server.stop();
	}

	/**
	 * Reads plugin.yml from the loader, registers its commands and aliases, creates the main
	 * class with its data folder under pluginsFolder and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (String name : declared.keySet()) {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			Object aliases = declared.get(name) == null ? null : declared.get(name).get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<Object>) aliases) {
					commands.put(alias.toString(), command);
				}
			} else if (aliases != null) {
				commands.put(aliases.toString(), command);
			}
		}
		String name = String.valueOf(description.get("name"));
		print("console", "Enabling " + name + " v" + description.get("version"));
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name));
		plugin.onEnable();
	}

	/** Disables the plug-in and drops its commands and listeners. */
	public void stop() {
		plugin.onDisable();
		pluginManager.clear();
		commands.clear();
	}

	/**
	 * Runs one console line (see the README); false once the server stopped.
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+", 3);
		String[] args = words.length > 2 ? words[2].split("\\s+") : new String[0];
		Player player = words.length > 1 ? getPlayer(words[0]) : null;
		if (line.trim().equals("stop")) {
			stop();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			join(words[1], args);
		} else if (words[0].equals("quit") && words.length > 1 && getPlayer(words[1]) != null) {
			quit(getPlayer(words[1]));
		} else if (words.length > 1 && words[1].startsWith("/") && (player != null || words[0].equals("console"))) {
			CommandSender sender = player != null ? player : console;
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command: " + words[1]);
			} else {
				command.execute(sender, words[1].substring(1), args);
			}
		} else if (player != null && words[1].equals("says") && words.length > 2) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), words[2]));
		} else if (player != null && words[1].equals("sneak")) {
			pluginManager.callEvent(new PlayerToggleSneakEvent(player));
		} else if (player != null && words[1].equals("place")) {
			fire(new BlockPlaceEvent(player), "block placed", "block place refused");
		} else if (player != null && words[1].equals("break")) {
			fire(new BlockBreakEvent(player), "block broken", "block break refused");
		} else if (player != null && words[1].equals("achievement")) {
			fire(new PlayerAchievementAwardedEvent(player), "achievement awarded", "achievement refused");
		} else {
			print("console", "Unknown line or player: " + line);
		}
		return true;
	}

	private void fire(Cancellable event, String done, String refused) {
		pluginManager.callEvent(event);
		print(event.getPlayer().getName(), event.isCancelled() ? refused : done);
	}

	private void join(String name, String[] permissions) {
		Player player = new Player(this, name, Arrays.asList(permissions));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		pluginManager.callEvent(event);
		// This stub's PlayerJoinEvent starts with a null message, so nothing is broadcast unless a
		// listener sets one; Bukkit's event carries a default "joined the game" message.
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	/** The player leaves; the quit message goes to those still online. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player);
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** Prints one line that reached a player or the console. */
	public void print(String who, String line) {
		out.println("[" + who + "] " + line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Package-private in this stub, whereas Bukkit's Server interface declares getConsoleSender
	 * public.
	 */
	CommandSender getConsoleSender() {
		return console;
	}

	void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Only an exact name ignoring case; Bukkit's getPlayer also accepts a unique name prefix.
	 */
	Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
}
