// Bukkit API stand-in.
package org.bukkit.entity;

public interface Player extends HumanEntity {
    int getLevel();
    void setLevel(int level);
    /** Progress towards the next level, from 0 to 1. */
    float getExp();
    void setExp(float exp);
    org.bukkit.World getWorld();
}
