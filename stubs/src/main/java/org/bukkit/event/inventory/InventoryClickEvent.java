// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryClickEvent extends org.bukkit.event.Event {
    private final Inventory inventory;
    private final int slot;
    public InventoryClickEvent(Inventory inventory, int slot) { this.inventory = inventory; this.slot = slot; }
    public Inventory getInventory() { return inventory; }
    public Inventory getClickedInventory() { return inventory; }
    public int getSlot() { return slot; }
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }
    /**
     * Does nothing; in Bukkit, cancelling undoes the click.
     */
    public void setCancelled(boolean cancelled) {}
}
