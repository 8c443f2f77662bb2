// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

public final class PlayerUtils {
    public static void giveOrDropProtectedItem(org.bukkit.entity.Player player, org.bukkit.inventory.ItemStack item, int seconds) {
        player.getInventory().addItem(item).values().forEach(left -> player.getWorld().dropItem(player, left, seconds));
    }
}
