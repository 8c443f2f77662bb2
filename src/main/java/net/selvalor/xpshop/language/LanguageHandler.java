/*
 * Reads language.yml, copied from the bundled default if absent; each load rereads the file from
 * disk and gives every Language constant the string stored under its own name as key.
 */
package net.selvalor.xpshop.language;

import net.selvalor.xpshop.XPShopPlugin;
import net.selvalor.xpshop.utils.AbstractConfig;

public class LanguageHandler extends AbstractConfig {

    public LanguageHandler(XPShopPlugin plugin) {
        super(plugin, "language.yml");
    }

    public void load() {
        reloadConfig();
        for (Language language : Language.values()) {
            language.load(getConfig().getString(language.name()));
        }
    }
}
