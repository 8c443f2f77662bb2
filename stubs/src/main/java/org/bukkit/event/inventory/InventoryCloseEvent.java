// Bukkit stand-in.
package org.bukkit.event.inventory;

/**
 * Empty here, unlike Bukkit's event, which gives the player, inventory and view.
 */
public class InventoryCloseEvent extends org.bukkit.event.Event {}
