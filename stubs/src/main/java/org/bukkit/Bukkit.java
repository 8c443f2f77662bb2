// Bukkit stand-in.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public final class Bukkit {
    private static Server server;
    public static Server getServer() { return server; }
    public static void setServer(Server server) { Bukkit.server = server; }
    public static String getBukkitVersion() { return "1.16.5-R0.1-SNAPSHOT"; }
    public static org.bukkit.plugin.PluginManager getPluginManager() { return server.getPluginManager(); }
    /**
     * Title ignored and size unchecked; Bukkit needs a multiple of nine.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new standin.StandInServer.Inv(holder, new ItemStack[size], InventoryType.CHEST);
    }
}
