// Bukkit stand-in.
package org.bukkit.entity;

public interface Player extends HumanEntity {
    int getLevel();
    void setLevel(int level);
    float getExp();
    void setExp(float exp);
    org.bukkit.World getWorld();
}
