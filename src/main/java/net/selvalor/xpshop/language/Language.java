package net.selvalor.xpshop.language;

import java.util.function.Function;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Messages read from the language file by LanguageHandler, with & colour codes translated.
 */
public enum Language {
    SUCCESSFUL_ITEM_PURCHASE, NOT_ENOUGH_EXP, PRICE_LINE, DISCOUNTED_PRICE_LINE, ADMIN_RELOADING, ADMIN_RELOADED,
    EMPTY_HAND, ADDED_ITEM_SHOP, NOT_IN_SHOP, REMOVED_ITEM_SHOP;

    private String message;

    public String getMessage() {
        return message;
    }

    public String getMessage(final Function<String, String> placeholders) {
        return placeholders.apply(message);
    }

    public void send(final CommandSender sender) {
        sender.sendMessage(message);
    }

    public void send(final CommandSender sender, final Function<String, String> placeholders) {
        sender.sendMessage(getMessage(placeholders));
    }

    void setMessage(final String message) {
        this.message = ChatColor.translateAlternateColorCodes('&', message);
    }
}
