/*
 * Builds one player's paginated shop menu. It has a grey glass border, navigation buttons in the
 * bottom corners, an experience summary in the bottom centre and one button per shop item, sorted
 * by material. Clicking an item asks XPShopManager to charge the player's experience and hand over
 * the item, then redraws the summary so the new balance shows. Item lore shows the plain price, or
 * the discounted price when the player has the discount permission.
 */
package net.selvalor.xpshop.inventory;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.xpshop.XPShopPlugin;
import net.selvalor.xpshop.language.Language;
import net.selvalor.xpshop.struct.XPShopManager;
import net.selvalor.xpshop.utils.ConfigManager;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class XPShopInventory {

    private final Player player;
    private final PaginatedGui xpShopGui;
    private final XPShopManager xpShopManager = XPShopPlugin.getInstance().getXpShopManager();
    private final ConfigManager configManager = XPShopPlugin.getInstance().getConfigManager();

    public XPShopInventory(final Player player) {
        this.player = player;
        // Six rows with a filled border leave 4 inner rows of 7 slots, which gives 28 items per
        // page.
        this.xpShopGui = new PaginatedGui(6, 28, "XP Shop Menu");
        // Cancelling every click stops players from taking the displayed items out of the menu.
        xpShopGui.setDefaultClickAction(event -> event.setCancelled(true));

        xpShopGui.getFiller().fillBorder(new GuiItem(createFillerItem()));
        xpShopGui.setItem(6, 5, new GuiItem(createUserInfoItem()));
        xpShopGui.updateItem(6, 5, new GuiItem(createUserInfoItem()));

        xpShopGui.setItem(6, 1,
                new GuiItem(GuiUtil.createPreviousItem(),
                event -> xpShopGui.previous()));
        xpShopGui.setItem(6, 9,
                new GuiItem(GuiUtil.createNextItem(), event -> xpShopGui.next()));

        List<Map.Entry<ItemStack, Integer>> entries =
                new ArrayList<>(xpShopManager.getShopItems().entrySet());
        // Sorting by Material enum order gives a steady listing, since the backing HashMap has no
        // order.
        entries.sort(Comparator.comparing(itemStackIntegerEntry ->
                itemStackIntegerEntry.getKey().getType()));

        for (Map.Entry<ItemStack, Integer> entry : entries) {
            float price = entry.getValue();
            ItemStack item = entry.getKey();
            // The button shows a clone with price lore, but the click passes the stored item and
            // the base price, and purchaseItem applies any discount itself.
            xpShopGui.addItem(new GuiItem(
                    createXpShopItem(item.clone(), price),
                    event -> {
                            XPShopPlugin.getInstance().getXpShopManager()
                                    .purchaseItem(player, item, price);
                        xpShopGui.updateItem(6, 5,
                                new GuiItem(createUserInfoItem()));
                    }));
        }
    }

    /**
     * With the discount permission, the lore shows both prices. For example, price 200 with
     * satan-discount 25 gives 200 - 200*25/100.0 = 150. Without the permission, discountedPrice
     * stays 0, which selects the single-price line.
     */
    public ItemStack createXpShopItem(final ItemStack itemStack, final double price) {
        final double discountedPrice;
        if (player.hasPermission("satan.discount")) {
            final int discountPercent = configManager.getAbstractConfig(ConfigManager.ConfigFile.SETTINGS).getConfig().getInt("satan-discount");
            discountedPrice = price - price * discountPercent / 100.0;
        } else {
            discountedPrice = 0;
        }
        final String loreLine = discountedPrice == 0 ? Language.PRICE_LINE.getMessage(str -> str.replace("{price}", NumberUtils.formatMoney(price))) : Language.DISCOUNTED_PRICE_LINE.getMessage(str -> str.replace("{price}", NumberUtils.formatMoney(price)).replace("{discounted-price}", NumberUtils.formatMoney(discountedPrice)));
        return new ItemBuilder(itemStack.clone())
                .addLore("")
                .addLore(loreLine)
                .colorize().build();
    }


    /**
     * Reads the player's total experience at call time, so the menu recreates this item after each
     * purchase to show the current balance.
     */
    public ItemStack createUserInfoItem(){
        return new ItemBuilder(Material.EXP_BOTTLE)
                .setName("&a&l" + player.getName() + "'s EXP Info")
                .addLore("")
                .addLore("&2&lPlayer Info")
                .addLore("&a&l * &fExperience&7: &a"
                        + NumberUtils.formatMoney(XPUtils.getTotalExperience(player))+" &2EXP")
                .colorize().build();
    }

    /**
     * A grey pane with a blank coloured name, so hovering over it shows no item name.
     */
    public ItemStack createFillerItem() {
        return new ItemBuilder(
                new ItemStack(Material.STAINED_GLASS_PANE,
                        1, DyeColor.GRAY.getData()))
                .setName("&7")
                .colorize()
                .build();
    }

    public Player getPlayer() {
        return player;
    }

    public PaginatedGui getXpShopGui() {
        return xpShopGui;
    }

    public XPShopManager getXpShopManager() {
        return xpShopManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
