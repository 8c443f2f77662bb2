/*
 * Keeps the shop's items in memory as a map from item to experience price, and mirrors that map to
 * the shop config file, where each item sits under shop.items with its serialized form as the key.
 * The constructor and reload fill the map from that file. addItemStack and deleteItemStack write
 * single entries back, while save writes the whole map. purchaseItem applies the permission-based
 * discount, checks total experience, then deducts it and gives the item, or reports how much is
 * missing.
 */
package net.selvalor.xpshop.struct;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.crankedutils.utils.serializer.item.ItemStackSerializer;
import net.selvalor.xpshop.XPShopPlugin;
import net.selvalor.xpshop.language.Language;
import net.selvalor.xpshop.utils.ConfigManager;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class XPShopManager {
    /**
     * Keys rely on ItemStack equality and hashing, so two stacks that differ in amount or meta are
     * separate entries.
     */
    private Map<ItemStack, Integer> shopItems = new HashMap<>();
    private final ConfigManager configManager;

    public XPShopManager(XPShopPlugin plugin) {
        this.configManager = plugin.getConfigManager();
        load(plugin);
    }

    /**
     * Counts items priced at or below the balance. Prices 100 and 250 with a balance of 200 give
     * 1.
     */
    public int getPurchaseAbleItemsAmount(final long balance) {
        int amount = 0;
        for (final Integer price : shopItems.values()) {
            if (balance >= price) {
                amount++;
            }
        }
        return amount;
    }

    public void reload(XPShopPlugin plugin) {
        // Clearing first drops items that were removed from the file, and the file is reread from
        // disk before load walks it.
        shopItems.clear();
        plugin.getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.SHOP).reloadConfig();
        load(plugin);
    }

    public void load(final XPShopPlugin plugin) {
        final ConfigManager configmanager = plugin.getConfigManager();
        final FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.SHOP);
        ConfigurationSection configurationSection = config.getConfigurationSection("shop.items");
        // Expects the shop.items section to exist in the shop file. Each key is deserialized back
        // into an item, and its int value becomes the price.
        for (String key : configurationSection.getKeys(false)) {
            int price = configurationSection.getInt(key);
            ItemStack item = ItemStackSerializer.deserialize(key);
            shopItems.put(item,price);
        }
    }

    public void save(final XPShopPlugin plugin) {
        final ConfigManager configmanager = plugin.getConfigManager();
        final FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.SHOP);
        ConfigurationSection configurationSection = config.getConfigurationSection("shop.items");
        for (final Map.Entry<ItemStack,Integer> entry : shopItems.entrySet()) {
            double price = entry.getValue();
            ItemStack item = entry.getKey();
            // Only sets keys for current entries, so keys already in the section but absent from
            // the map are left as they are.
            configurationSection.set(ItemStackSerializer.serialize(item), price);
        }
        XPShopPlugin.getInstance().getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.SHOP).saveConfig();
    }

    public void deleteItemStack(ItemStack item) {
        final ConfigManager configmanager = XPShopPlugin.getInstance().getConfigManager();
        final FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.SHOP);
        ConfigurationSection configurationSection = config.getConfigurationSection("shop.items");

        // Setting a path to null removes it from the section before the file is saved.
        configurationSection.set(ItemStackSerializer.serialize(item), null);
        XPShopPlugin.getInstance().getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.SHOP).saveConfig();
    }

    public void addItemStack(ItemStack item, double price) {
        final ConfigManager configmanager = XPShopPlugin.getInstance().getConfigManager();
        final FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.SHOP);
        ConfigurationSection configurationSection = config.getConfigurationSection("shop.items");

        configurationSection.set(ItemStackSerializer.serialize(item), price);
        XPShopPlugin.getInstance().getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.SHOP).saveConfig();
    }

    public void purchaseItem(final Player player, final ItemStack item, float price) {
        if (player.hasPermission("satan.discount")) {
            final int discountPercent = configManager.getAbstractConfig(ConfigManager.ConfigFile.SETTINGS).getConfig().getInt("satan-discount");
            // The discount is taken before the affordability check, so at 25 percent a player with
            // the permission pays 150 instead of 200.
            price -= price * discountPercent / 100.0F;
        }
        if (canAfford(player, price)) {
            removeExp(player, price);
            String message = Language.SUCCESSFUL_ITEM_PURCHASE.getMessage().replace("%price%", NumberUtils.formatMoney(price));
            // Uses the material name in proper case when the item has no display name.
            message = message.replace("%itemName%", item.getItemMeta().getDisplayName() == null ? StringUtils.getProperCase(item.getType().name()) : item.getItemMeta().getDisplayName());
            player.sendMessage(message);
            // Experience is taken before the item is handed over to the inventory or dropped.
            PlayerUtils.giveOrDropProtectedItem(player, item, 60);
        } else {
            // For example, a price of 150 with 100 total experience reports 50 missing.
            double missing = price - XPUtils.getTotalExperience(player);
            String message = Language.NOT_ENOUGH_EXP.getMessage().replace("%missing%", NumberUtils.formatMoney(missing)) ;
            message = message.replace("%itemName%", item.getItemMeta().getDisplayName() == null ? StringUtils.getProperCase(item.getType().name()) : item.getItemMeta().getDisplayName());
            player.sendMessage(message);
        }
    }

    public boolean canAfford(final Player player, float price) {
        return XPUtils.getTotalExperience(player) >= price;
    }

    public void removeExp(final Player player, float price) {
        // The cast truncates fractional prices, so 150.9 removes 150 experience.
        XPUtils.removeExperience(player,(int)price);
    }

    public Map<ItemStack, Integer> getShopItems() {
        return shopItems;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public void setShopItems(Map<ItemStack, Integer> shopItems) {
        this.shopItems = shopItems;
    }

}
