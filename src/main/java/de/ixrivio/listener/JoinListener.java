/*
 * Sets the broadcast join message from messages.join and sends the joining player the configured
 * tab list header and footer.
 */
package de.ixrivio.listener;

import de.ixrivio.libraries.Config;
import de.ixrivio.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener	{
	
	private Main plugin;
	
	public JoinListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// '&' is converted before '%player%' is replaced, so an '&' inside a display name stays as
		// typed.
		e.setJoinMessage(plugin.getConfig().getString(Config.joinmessage).replace("&", "§").replace("%player%", p.getDisplayName()));
		TabListener.sendTablist(p, plugin.getConfig().getString(Config.tabheader).replace("&", "§"), plugin.getConfig().getString(Config.tabfooter).replace("&", "§"));
		
	}
	
}
