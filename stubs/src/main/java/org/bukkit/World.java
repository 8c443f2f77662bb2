// Bukkit stand-in.
package org.bukkit;

public interface World {
    /**
     * Bukkit's dropItem takes a Location, not an owner.
     */
    void dropItem(org.bukkit.entity.Player owner, org.bukkit.inventory.ItemStack item, int protectSeconds);
}
