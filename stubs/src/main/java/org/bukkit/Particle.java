// Stand-in for Bukkit's Particle: the one kind that TigerLove spawns.
package org.bukkit;

public enum Particle {
    HEART
}
