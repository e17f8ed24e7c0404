/*
 * When a player joins and the plugin's version check returns true, sends the update notice to
 * players holding the admin or info permission. The send is scheduled as a one-off task on the
 * server's main thread, 100 ticks after the join.
 */
package de.brivazo.tigerlove.listener;

import de.brivazo.tigerlove.TigerLove;
import de.brivazo.tigerlove.data.MyPermission;
import de.brivazo.tigerlove.data.MyString;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	private TigerLove plugin;

	public JoinListener(TigerLove plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (plugin.getCheckVersion().getLatestVersion()) {
			if (e.getPlayer().hasPermission(MyPermission.P_ADMIN.get()) || e.getPlayer().hasPermission(MyPermission.P_INFO.get())) {
				// At the standard 20 ticks per second, 100 ticks is about five seconds. The task
				// keeps the join event and asks it for the player when it runs.
				Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
					
					@Override
					public void run() {
						e.getPlayer().sendMessage(MyString.UPDATE_AVAILABLE.getColored());
					}
				}, 100L);
			}
		}
	}
	
}
