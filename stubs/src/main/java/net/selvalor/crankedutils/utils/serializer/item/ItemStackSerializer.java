// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils.serializer.item;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.*;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.inventory.ItemStack;

/** Base64, as a YAML key holds no dots. */
public final class ItemStackSerializer {
    public static String serialize(ItemStack item) {
        String text = item.getType() + "\n" + item.getAmount() + "\n" + item.getDurability() + "\n" + Objects.toString(item.getItemMeta().getDisplayName(), "");
        for (String line : Objects.requireNonNullElse(item.getItemMeta().getLore(), List.<String>of())) text += "\n" + line;
        return Base64.getUrlEncoder().encodeToString(text.getBytes(UTF_8));
    }

    public static ItemStack deserialize(String text) {
        String[] parts = new String(Base64.getUrlDecoder().decode(text), UTF_8).split("\n", -1);
        ItemBuilder builder = new ItemBuilder(new ItemStack(org.bukkit.Material.valueOf(parts[0]), Integer.parseInt(parts[1]), Short.parseShort(parts[2])))
                .setName(parts[3].isEmpty() ? null : parts[3]);
        Arrays.stream(parts, 4, parts.length).forEach(builder::addLore);
        return builder.build();
    }
}
