// Stand-in of the maker's utility library.
package net.selvalor.crankedutils.utils.serializer.item;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack as one YAML key (Base64, so no dots) of its type, amount, durability, name and lore. */
public final class ItemStackSerializer {
    public static String serialize(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        List<String> parts = new ArrayList<>(List.of(item.getType().name(), "" + item.getAmount(), "" + item.getDurability(),
                meta.getDisplayName() == null ? "" : "+" + meta.getDisplayName()));
        parts.addAll(Objects.requireNonNullElse(meta.getLore(), List.of()));
        return Base64.getUrlEncoder().encodeToString(String.join("\n", parts).getBytes(UTF_8));
    }

    public static ItemStack deserialize(String text) {
        String[] parts = new String(Base64.getUrlDecoder().decode(text), UTF_8).split("\n", -1);
        ItemStack item = new ItemStack(org.bukkit.Material.valueOf(parts[0]), Integer.parseInt(parts[1]), Short.parseShort(parts[2]));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(parts[3].isEmpty() ? null : parts[3].substring(1));
        meta.setLore(Arrays.asList(parts).subList(4, parts.length));
        item.setItemMeta(meta);
        return item;
    }
}
