// Bukkit stand-in.
package org.bukkit.event.inventory;

public enum InventoryType {
    /**
     * Only six types and no default sizes, unlike Bukkit's InventoryType.
     */
    CHEST, DISPENSER, HOPPER, WORKBENCH, BREWING, PLAYER
}
