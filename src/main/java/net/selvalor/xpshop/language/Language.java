/*
 * Holds one chat message per constant, set by load with & colour codes already converted; before
 * load runs, message is null. The placeholder overloads pass the stored text through a
 * caller-supplied function, then return or send its result.
 */
package net.selvalor.xpshop.language;

import java.util.function.Function;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public enum Language {
    SUCCESSFUL_ITEM_PURCHASE, NOT_ENOUGH_EXP, PRICE_LINE, DISCOUNTED_PRICE_LINE, ADMIN_RELOADING, ADMIN_RELOADED,
    EMPTY_HAND, ADDED_ITEM_SHOP, NOT_IN_SHOP, REMOVED_ITEM_SHOP;

    private String message;

    public String getMessage() {
        return message;
    }

    public String getMessage(Function<String, String> placeholders) {
        return placeholders.apply(message);
    }

    public void send(CommandSender sender) {
        sender.sendMessage(message);
    }

    public void send(CommandSender sender, Function<String, String> placeholders) {
        sender.sendMessage(getMessage(placeholders));
    }

    /**
     * Package-private, so only classes in this package, such as LanguageHandler, can set the
     * messages.
     */
    void load(String message) {
        this.message = ChatColor.translateAlternateColorCodes('&', message);
    }
}
