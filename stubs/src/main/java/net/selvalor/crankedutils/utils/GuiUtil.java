// Stand-in of the maker's utility library.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.inventory.ItemStack;

public final class GuiUtil {
    public static ItemStack createPreviousItem() { return arrow("&aPrevious Page"); }
    public static ItemStack createNextItem() { return arrow("&aNext Page"); }
    private static ItemStack arrow(String name) { return new ItemBuilder(org.bukkit.Material.ARROW).setName(name).colorize().build(); }
}
