// Bukkit stand-in.
package org.bukkit;

public interface World {
    /** Drops the item at the owner, for the owner alone to pick up for the seconds given. */
    void dropItem(org.bukkit.entity.Player owner, org.bukkit.inventory.ItemStack item, int protectSeconds);
}
