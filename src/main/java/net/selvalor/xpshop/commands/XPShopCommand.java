/*
 * Handles /xpshop. With no subcommand, a player gets a new paginated shop menu built from the
 * current items. Admins can reload messages and files, or add and remove the item held in hand.
 * Adding and removing change both the in-memory item map and the shop file, so menus and the saved
 * file match without a reload.
 */
package net.selvalor.xpshop.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.xpshop.XPShopPlugin;
import net.selvalor.xpshop.inventory.XPShopInventory;
import net.selvalor.xpshop.language.Language;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("xpshop")
public class XPShopCommand extends CommandBase {

    @Default
    public void onDefault(final Player sender) {
        // A new menu is built on each call, so it shows the items and experience at the moment it
        // opens.
        XPShopInventory xpShopInventory = new XPShopInventory(sender);
        xpShopInventory.getXpShopGui().open(sender);
    }

    @SubCommand("reload")
    @Permission("cranked.admin")
    public void onReload(final CommandSender sender) {
        Language.ADMIN_RELOADING.send(sender);
        // The elapsed milliseconds replace %took% in the reloaded message.
        final long then = System.currentTimeMillis();
        XPShopPlugin.getInstance().getLanguageHandler().load();
        XPShopPlugin.getInstance().getXpShopManager().reload(XPShopPlugin.getInstance());
        XPShopPlugin.getInstance().getConfigManager().reloadFiles();
        long diff = System.currentTimeMillis() - then;
        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));
    }

    @SubCommand("additem")
    @Permission("cranked.admin")
    public void onAddItem(final Player player,
                          final Integer price) {
        if (price == null) {
            sendMessage("cmd.wrong.usage", player);
            return;
        }
        // The clone is stored as the key, so later changes to the held stack don't alter the shop
        // entry.
        final ItemStack item = player.getItemInHand().clone();
        if (item == null || player.getItemInHand().getType() == Material.AIR) {
            Language.EMPTY_HAND.send(player);
            return;
        }
        // The map entry makes the item appear in menus opened afterwards, and addItemStack then
        // writes it to the shop file under its serialized form.
        XPShopPlugin.getInstance().getXpShopManager().getShopItems().put(item,price);
        XPShopPlugin.getInstance().getXpShopManager().addItemStack(item, price);
        Language.ADDED_ITEM_SHOP.send(player);
    }

    @SubCommand("removeitem")
    @Permission("cranked.admin")
    public void onRemoveItem(final Player player) {
        final ItemStack item = player.getItemInHand().clone();
        if (item == null || item.getType() == Material.AIR) {
            Language.EMPTY_HAND.send(player);
            return;
        }
        // The lookup uses ItemStack equality, so the held stack must match the stored one,
        // including amount and meta.
        if (!XPShopPlugin.getInstance().getXpShopManager().getShopItems().containsKey(item)) {
            Language.NOT_IN_SHOP.send(player);
            return;
        }
        XPShopPlugin.getInstance().getXpShopManager().getShopItems().remove(item);
        XPShopPlugin.getInstance().getXpShopManager().deleteItemStack(item);
        Language.REMOVED_ITEM_SHOP.send(player);
    }

}
