// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;
    private final List<String> lore;
    public ItemBuilder(Material material) { this(new ItemStack(material)); }
    public ItemBuilder(ItemStack item) { this.item = item; meta = item.getItemMeta(); lore = Objects.requireNonNullElse(meta.getLore(), new ArrayList<>()); }
    public ItemBuilder setName(String name) { meta.setDisplayName(name); return this; }
    public ItemBuilder addLore(String line) { lore.add(line); return this; }
    public ItemBuilder colorize() {
        if (meta.getDisplayName() != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
        lore.replaceAll(line -> ChatColor.translateAlternateColorCodes('&', line));
        return this;
    }
    public ItemStack build() { meta.setLore(lore); item.setItemMeta(meta); return item; }
}
