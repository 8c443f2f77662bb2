// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack item);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    void clear();
    InventoryType getType();
    InventoryHolder getHolder();
}
