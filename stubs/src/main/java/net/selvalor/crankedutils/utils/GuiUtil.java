// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.inventory.ItemStack;

public final class GuiUtil {
    public static ItemStack createPreviousItem() { return new ItemBuilder(org.bukkit.Material.ARROW).setName("&aPrevious Page").colorize().build(); }
    public static ItemStack createNextItem() { return new ItemBuilder(org.bukkit.Material.ARROW).setName("&aNext Page").colorize().build(); }
}
