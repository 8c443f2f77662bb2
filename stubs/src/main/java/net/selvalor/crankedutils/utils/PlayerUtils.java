// Stand-in of the maker's utility library.
package net.selvalor.crankedutils.utils;

public final class PlayerUtils {
    /** What does not fit is dropped at the player, for that player alone for the given seconds. */
    public static void giveOrDropProtectedItem(org.bukkit.entity.Player player, org.bukkit.inventory.ItemStack item, int seconds) {
        player.getInventory().addItem(item).values().forEach(left -> player.getWorld().dropItem(player, left, seconds));
    }
}
