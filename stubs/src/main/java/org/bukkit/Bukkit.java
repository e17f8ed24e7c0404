// Stand-in for Bukkit's static access to the server: only the members that TigerLove calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static PluginManager pluginManager = new PluginManager();
    static BukkitScheduler scheduler = new BukkitScheduler();
    static final Map<String, Player> players = new LinkedHashMap<>();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Prints the line, colours stripped, instead of sending it to players as Bukkit does.
     */
    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + net.md_5.bungee.api.ChatColor.stripColor(message));
    }
}
