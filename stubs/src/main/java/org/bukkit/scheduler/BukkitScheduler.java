// Stand-in for Bukkit's BukkitScheduler: time moves only when the server is told to tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<Integer, BukkitTask> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(++lastId, plugin, task, period, currentTick + Math.max(1, delay));
        tasks.put(scheduled.getTaskId(), scheduled);
        return scheduled.getTaskId();
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks.values());
    }

    /**
     * Runs the tasks that are due in each of the next ticks, in the order they were scheduled. A
     * task may schedule or cancel tasks, itself too, while it runs.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitTask task : getPendingTasks()) {
                if (task.nextRun > currentTick || tasks.get(task.getTaskId()) != task) {
                    continue;
                }
                if (task.period > 0) {
                    task.nextRun += task.period;
                } else {
                    tasks.remove(task.getTaskId());
                }
                task.task.run();
            }
        }
    }
}
