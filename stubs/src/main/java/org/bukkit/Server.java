// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
    Inventory createInventory(InventoryHolder holder, int size, String title);
}
