// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private Meta meta = new Meta(Map.of());
    public ItemStack(Material type) { this(type, 1, (short) 0); }
    public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; durability = damage; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public short getDurability() { return durability; }
    /**
     * Gives a meta even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return new Meta(meta); }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = new Meta((Meta) itemMeta); return true; }
    public ItemStack clone() { ItemStack copy = new ItemStack(type, amount, durability); copy.meta = new Meta(meta); return copy; }
    public boolean equals(Object o) {
        return o instanceof ItemStack s && type == s.type && amount == s.amount && durability == s.durability && meta.equals(s.meta);
    }
    public int hashCode() { return Objects.hash(type, amount, durability, meta); }
    /**
     * The format differs from Bukkit's, which keeps § codes.
     */
    public String toString() {
        return (type + " x" + amount + " data " + durability + (meta.containsKey("name") ? " '" + meta.get("name") + "'" : "")
                + (meta.containsKey("lore") ? " " + meta.get("lore") : "")).replaceAll("\u00a7.", "");
    }

    private static final class Meta extends HashMap<Object, Object> implements ItemMeta, PersistentDataContainer {
        Meta(Map<Object, Object> values) { super(values); }
        public String getDisplayName() { return (String) get("name"); }
        public void setDisplayName(String name) { put("name", name); values().remove(null); }
        public List<String> getLore() { return containsKey("lore") ? new ArrayList<>((List<String>) get("lore")) : null; }
        public void setLore(List<String> lore) { put("lore", lore == null || lore.isEmpty() ? null : List.copyOf(lore)); values().remove(null); }
        public PersistentDataContainer getPersistentDataContainer() { return this; }
        public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { put(key, value); }
        /**
         * Ignores the type; Bukkit throws when the stored value has another type.
         */
        public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) get(key); }
    }
}
