// Stand-in for Bukkit's BukkitTask: one task of the stand-in scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * A concrete class in this stub, whereas Bukkit's BukkitTask is an interface.
 */
public class BukkitTask {

    private final int taskId;
    private final Plugin owner;
    final Runnable task;
    final long period;
    long nextRun;

    BukkitTask(int taskId, Plugin owner, Runnable task, long period, long nextRun) {
        this.taskId = taskId;
        this.owner = owner;
        this.task = task;
        this.period = period;
        this.nextRun = nextRun;
    }

    public int getTaskId() {
        return taskId;
    }

    public Plugin getOwner() {
        return owner;
    }

    public void cancel() {
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
