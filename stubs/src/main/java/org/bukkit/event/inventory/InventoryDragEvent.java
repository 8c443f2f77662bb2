// Bukkit stand-in.
package org.bukkit.event.inventory;

/**
 * Empty here, unlike Bukkit's cancellable event with the dragged slots and items.
 */
public class InventoryDragEvent extends org.bukkit.event.Event {}
