// Stand-in for a Minecraft server: loads the plug-ins in plugins/, enables them, then reads typed
// lines until "stop" or the end of input, and disables them. Every message, broadcast and particle
// prints as one line. Lines:
//   join NAME [PERMISSION...]   quit NAME   NAME /command args   /command args (console)   tick [N]
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class StandInServer {

    private static final World WORLD = new World("world");

    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[to CONSOLE] " + net.md_5.bungee.api.ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        List<ClassLoader> loaders = new ArrayList<>();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            loaders.add(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        run(loaders, new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Runs a server with one plug-in from each class loader, found by its plugin.yml. */
    public static void run(List<ClassLoader> loaders, BufferedReader in) throws Exception {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.players.clear();
        List<JavaPlugin> plugins = new ArrayList<>();
        Map<String, PluginCommand> commands = new HashMap<>();
        for (ClassLoader loader : loaders) {
            PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            System.out.println("[server] enabling " + description.getName() + " " + description.getVersion());
            // onEnable is called right after construction, without the onLoad call that Bukkit
            // makes first.
            plugin.onEnable();
            plugins.add(plugin);
            description.getCommands().forEach((name, command) -> {
                commands.put(name, plugin.getCommand(name));
                for (Object alias : (List<?>) command.getOrDefault("aliases", List.of())) {
                    commands.put(alias.toString(), plugin.getCommand(name));
                }
            });
        }
        int joined = 0;
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("join")) {
                    // Players never move from x = 100 times their join order.
                    Player player = new Player(words[1], new Location(WORLD, 100 * joined++, 64, 0),
                            new HashSet<>(Arrays.asList(words).subList(2, words.length)));
                    Bukkit.players.put(player.getName(), player);
                    System.out.println("[server] " + player.getName() + " joined at " + player.getLocation());
                    Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
                } else if (words[0].equals("quit")) {
                    // Removes the player without firing a PlayerQuitEvent, unlike Bukkit.
                    Bukkit.players.remove(words[1]);
                    System.out.println("[server] " + words[1] + " left");
                } else if (words[0].equals("tick")) {
                    Bukkit.scheduler.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                } else if (words[0].startsWith("/")) {
                    dispatch(commands, CONSOLE, words, 0);
                } else if (Bukkit.players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
                    dispatch(commands, Bukkit.players.get(words[0]), words, 1);
                } else if (!words[0].isEmpty()) {
                    System.out.println("[server] unknown line (or player not online): " + line);
                }
            } catch (Exception e) {
                System.out.println("[server] error in line: " + line);
                e.printStackTrace();
            }
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    private static void dispatch(Map<String, PluginCommand> commands, CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1).toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else {
            // No permission from plugin.yml is tested before the executor runs, unlike Bukkit's
            // PluginCommand, which refuses a sender who lacks it.
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }
}
