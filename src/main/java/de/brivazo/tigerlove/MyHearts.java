/*
 * Tracks timed heart-particle effects per player name and draws the hearts. startLove stores a
 * MyPlayer with a duration and a strength, then runHearts schedules one delayed task at a time;
 * each task spawns a heart and calls runHearts again, which spends one unit of duration. When the
 * duration reaches zero or the player goes offline, runHearts drops the entry and asks AbortLove
 * to send the end message. The id of the pending task is kept in the MyPlayer so that abortLove
 * can cancel it, while killLove only drops the entry.
 */
package de.brivazo.tigerlove;

import de.brivazo.tigerlove.data.MyString;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class MyHearts {

    private TigerLove plugin;
    /**
     * Keyed by exact player name; an entry exists only while that player's effect is running.
     */
    private HashMap<String, MyPlayer> inLove;
    /**
     * Upper bound for strength, and also the numerator of the delay between hearts.
     */
    private int maxValue;

    public MyHearts(TigerLove plugin) {
        this.inLove = new HashMap<String, MyPlayer>();
        this.maxValue = 100;
        this.plugin = plugin;
    }

    public void setMaxValue(int maxValue) {
        if (maxValue > 0)
            this.maxValue = maxValue;
    }

    public boolean inLove(String name) {
        return inLove.containsKey(name);
    }

    public boolean abortLove(String name) {
        if (inLove.containsKey(name)) {
            MyPlayer player = inLove.get(name);
            if (player != null) {
                int thread = player.getThread();
                // Scheduler task ids are positive, so 0 (never set) or -1 means there is no task
                // to cancel.
                if (thread > 0)
                    Bukkit.getScheduler().cancelTask(thread);
            }
            inLove.remove(name);
            return true;
        }
        return false;
    }

    /**
     * Any scheduled task stays alive. When it fires it spawns one more heart, and runHearts then
     * finds no entry, so it ends the effect and sends the end message.
     */
    public boolean killLove(String name) {
        if (inLove.containsKey(name)) {
            inLove.remove(name);
            return true;
        }
        return false;
    }

    // startet die Liebe eines Spielers
    public boolean startLove(final Player p, int duration, int strength) {
        if (this.inLove.containsKey(p.getName())) {
            // Spieler, der sich gerade liebt
            MyPlayer player = this.inLove.get(p.getName());
            // alter Thread wird beendet, falls noch nicht abgelaufen
            Bukkit.getScheduler().cancelTask(player.getThread());
            // Marks that no task is pending until runHearts stores the new id.
            player.setThread(-1);
            // Dauer wird addiert, Stärke gemittelt
            player.add(duration, Math.min(strength, this.maxValue));
            // neuer Thread wird gestartet mit den neuen Werten
            this.runHearts(p);
            // Returns false for an extended effect and true for a new one.
            return false;
        } else {
            // neue Liebe
            this.inLove.put(
                    p.getName(),
                    new MyPlayer(duration, Math
                            .min(strength, this.maxValue)));
            // Herzen ausgeben
            this.runHearts(p);
            p.sendMessage(MyString.ABORTLOVE_MESSAGE.getColored());
        }
        return true;
    }

    private void runHearts(final Player p) {
        final MyPlayer player = this.inLove.get(p.getName());
        if (player != null && player.getDuration() > 0 && p.isOnline()) {
            player.detractDuration();
            // strength berücksichtigen
            int wait = this.maxValue / Math.max(1, Math.min(player.getStrength(),
                    this.maxValue));

            player.setThread(Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                            // Herzen
                            Hearts(p.getLocation(), 1);
                            runHearts(p);
                        }
                    }, wait));
        } else {
            this.killLove(p.getName());
            plugin.getAbortLove().endLoveMessage(p);
        }
    }

    public void Hearts(Location loc, int strength) {
        for (int i = 0; i < strength; i++) {
            Heart(loc);
        }
    }

    private void Heart(Location loc) {
        // Spreads each heart within half a block sideways and up to two blocks above the location.
        double x = loc.getX() + (Math.random() - 0.5D);
        double y = loc.getY() + (Math.random() * 2D);
        double z = loc.getZ() + (Math.random() - 0.5D);

        loc.getWorld().spawnParticle(Particle.HEART,
                new Location(loc.getWorld(), x, y, z), 1);
    }

}
