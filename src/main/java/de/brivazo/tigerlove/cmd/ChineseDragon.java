/*
 * Runs the chinesedragon command, which attaches repeating tasks to a player; each task spawns one
 * heart at that player's location every tick. Task ids are kept per exact player name, up to
 * maxDragon per player. endThreads cancels all of a player's tasks and drops the entry. It is
 * called from AbortLove, and also by a task itself once its player is offline.
 */
package de.brivazo.tigerlove.cmd;

import de.brivazo.tigerlove.TigerLove;
import de.brivazo.tigerlove.data.MyPermission;
import de.brivazo.tigerlove.data.MyString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class ChineseDragon implements CommandExecutor {

    private TigerLove plugin;
    /**
     * Maps an exact player name to the ids of that player's repeating tasks.
     */
    private HashMap<String, List<Integer>> dragons;
    private int maxDragon;

    public ChineseDragon(TigerLove plugin) {
        this.dragons = new HashMap<String, List<Integer>>();
        this.maxDragon = 10;
        this.plugin = plugin;
    }

    public int getMaxValue() {
        return this.maxDragon;
    }

    public void setMaxValue(int maxDragon) {
        if (maxDragon > 0)
            this.maxDragon = maxDragon;
    }

    public boolean isDragon(String name) {
        return this.dragons.containsKey(name);
    }

    /**
     * Cancels tasks by scanning the scheduler's pending tasks owned by this plugin and matching
     * their ids against the stored list. Returns true whenever an entry existed, even an empty
     * one.
     */
    public boolean endThreads(String name) {
        if (this.dragons.containsKey(name)) {
            List<Integer> dragons = this.dragons.get(name);
            if (dragons != null && !dragons.isEmpty()) {
                for (BukkitTask task : Bukkit.getScheduler().getPendingTasks()) {
                    if (task.getOwner().getName()
                            .equalsIgnoreCase(this.plugin.getName())) {
                        if (dragons.contains(task.getTaskId())) {
                            task.cancel();
                        }
                    }
                }
            }
            this.dragons.remove(name);
            return true;
        }
        return false;
    }

    public void startChineseDragon(String name) {
        // An unknown or offline name does nothing.
        Player p = this.plugin.getLove().findPlayer(name);
        if (p != null) {
            if (this.dragons.containsKey(p.getName())) {
                // A player holds at most maxDragon tasks.
                if (this.dragons.get(p.getName()).size() >= this.maxDragon) {
                    return; // zu viele sind zu viel
                }
            } else {
                // The broadcast goes out only for a player with no entry yet, not for each added
                // dragon.
                Bukkit.broadcastMessage(MyString.LOVE_CHINESEDRAGON_BORN
                        .getColored());
            }
            runDragon(p);
            p.sendMessage(MyString.ABORTLOVE_MESSAGE.getColored());
        }
    }

    private void runDragon(final Player p) {
        List<Integer> threads = new ArrayList<Integer>();
        if (this.dragons.containsKey(p.getName())) {
            threads = this.dragons.get(p.getName());
        }
        // Starts after 1 tick and repeats every tick. Once the player is offline, the task ends
        // every dragon of that player.
        int thread = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            public void run() {
                if (p.isOnline()) {
                    plugin.getMyHearts().Hearts(p.getLocation(), 1);
                } else {
                    endThreads(p.getName());
                }
            }
        }, 1L, 1L);
        // The scheduler returns -1 when it cannot schedule, so only real ids are stored.
        if (thread > 0) {
            // hinzufügen
            threads.add(thread);
            this.dragons.put(p.getName(), threads);
        }
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label,
                             String[] args) {

        // Without permission, or with more than one argument, nothing happens and no message is
        // sent.
        if (cs.hasPermission(MyPermission.P_ADMIN.get())
                || cs.hasPermission(MyPermission.P_CHINESEDRAGON.get())) {
            if (args.length == 0) {
                startChineseDragon(cs.getName());
            } else if (args.length == 1) {
                startChineseDragon(args[0]);
            }
        }

        return true;
    }

}
