/*
 * Rewrites the chat line format of each player message according to the first matching rank in the
 * configuration. The handler reads chat.toggle and then walks twenty permission checks in order.
 * In the first one that passes, it builds a format from that rank's prefix, the player's name, a
 * separator and the configured message colour. If no rank matches, the default prefix is used when
 * chat.default.setting is true; otherwise the format is left unchanged. Values are fetched from
 * the configuration on every message, so a reloaded config applies to the next chat line.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	
	private Main plugin;

	public ChatListener(Main plugin) {
		this.plugin = plugin;
	}
	
	// The message is inserted through the format argument, never into the format string itself
	@EventHandler
	public void ChatEvent(AsyncPlayerChatEvent e) {
		// The player is needed only for the permission checks and for the literal name placed in
		// the format.
		Player p = e.getPlayer();
		// A false or absent chat.toggle skips all formatting and leaves the server's default
		// layout.
		if (plugin.getConfig().getBoolean(Config.chattoggler)) {
			// Permissions are tested from rank1 upward, and the chain stops at the first one held.
			// For a player with the rank2 and rank5 nodes only the rank2 branch runs.
			if (p.hasPermission(plugin.getConfig().getString(Config.chat1perm))) {
				// The format joins prefix, name, the '§8»' separator and the colour, with '&'
				// replaced by '§' in both config strings. With prefix '&cAdmin ', name Steve and
				// colour '&7', the format becomes '§cAdmin Steve §8» §7%2$s', and the message 'hi'
				// shows as '§cAdmin Steve §8» §7hi'.
				e.setFormat(plugin.getConfig().getString(Config.chat1prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat2perm))) {
				// Ranks 2 through 20 repeat this layout and differ only in their permission and
				// prefix keys. A change to the layout therefore has to be made in all twenty-one
				// setFormat calls, including the default one.
				e.setFormat(plugin.getConfig().getString(Config.chat2prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat3perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat3prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat4perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat4prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat5perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat5prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat6perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat6prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat7perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat7prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat8perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat8prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat9perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat9prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat10perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat10prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat11perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat11prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat12perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat12prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat13perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat13prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat14perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat14prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat15perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat15prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat16perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat16prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat17perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat17prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat18perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat18prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat19perm))) {
				e.setFormat(plugin.getConfig().getString(Config.chat19prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (p.hasPermission(plugin.getConfig().getString(Config.chat20perm))) {
				// Only a player who failed all twenty permission checks gets past this branch.
				e.setFormat(plugin.getConfig().getString(Config.chat20prefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			} else if (plugin.getConfig().getBoolean(Config.chatdefaultboolean)) {
				// When chat.default.setting is on, the default prefix applies to everyone who holds
				// none of the twenty rank permissions.
				e.setFormat(plugin.getConfig().getString(Config.chatdefaultprefix).replace("&", "§") + p.getName() + " §8» " + plugin.getConfig().getString(Config.chatcolor).replace("&", "§") + "%2$s");
			}
		}
	}
	
}
