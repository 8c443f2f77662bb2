// Stand-in of the maker's utility library.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;
    public ItemBuilder(Material material) { this(new ItemStack(material)); }
    public ItemBuilder(ItemStack item) { this.item = item; meta = item.getItemMeta(); }
    public ItemBuilder setName(String name) { meta.setDisplayName(name); return this; }
    public ItemBuilder addLore(String line) {
        List<String> lore = Objects.requireNonNullElse(meta.getLore(), new ArrayList<>());
        lore.add(line);
        meta.setLore(lore);
        return this;
    }
    public ItemBuilder colorize() {
        if (meta.getDisplayName() != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
        meta.setLore(Objects.requireNonNullElse(meta.getLore(), List.<String>of()).stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).toList());
        return this;
    }
    public ItemStack build() { item.setItemMeta(meta); return item; }
}
