// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

/**
 * Extends CommandSender directly, where Bukkit's HumanEntity extends LivingEntity and Entity.
 */
public interface HumanEntity extends org.bukkit.command.CommandSender {
    ItemStack getItemInHand();
    Inventory getInventory();
    InventoryView openInventory(Inventory inventory);
    boolean isSleeping();
}
