package net.selvalor.xpshop.language;

import net.selvalor.xpshop.XPShopPlugin;
import net.selvalor.xpshop.utils.AbstractConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class LanguageHandler {

    private final XPShopPlugin plugin;

    public LanguageHandler(XPShopPlugin plugin) {
        this.plugin = plugin;
    }

    public void load() {
        final FileConfiguration config = new AbstractConfig(plugin, "language.yml").getConfig();
        for (Language language : Language.values()) {
            language.load(config.getString(language.name()));
        }
    }
}
