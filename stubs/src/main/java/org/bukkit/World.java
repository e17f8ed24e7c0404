// Stand-in for Bukkit's World: a particle prints as one line naming where it is.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println("[particle] " + particle + " x" + count + " at " + location);
    }

    @Override
    public String toString() {
        return name;
    }
}
