// Bukkit stand-in.
package org.bukkit.event.inventory;

/**
 * Empty here, unlike Bukkit's cancellable event with the player and inventory.
 */
public class InventoryOpenEvent extends org.bukkit.event.Event {}
