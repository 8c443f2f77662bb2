/*
 * Keeps one AbstractConfig per ConfigFile constant, named by the lowercased constant plus .yml, so
 * SHOP maps to shop.yml. Nothing is loaded until setupFiles runs; before that both getters find no
 * entry, and getConfig throws NullPointerException. A second setupFiles call replaces every entry
 * with a freshly read file.
 */
package net.selvalor.xpshop.utils;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.selvalor.xpshop.XPShopPlugin;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

    private final XPShopPlugin plugin;
    private final Map<ConfigFile, AbstractConfig> configs = new EnumMap<>(ConfigFile.class);

    public ConfigManager(XPShopPlugin plugin) {
        this.plugin = plugin;
    }

    public void setupFiles() {
        for (ConfigFile configFile : ConfigFile.values()) {
            // Locale.ROOT keeps file names the same under any default locale; Turkish rules would
            // otherwise give SETTINGS a dotless i.
            configs.put(configFile, new AbstractConfig(plugin, configFile.name().toLowerCase(Locale.ROOT) + ".yml"));
        }
    }

    public void reloadFiles() {
        // EnumMap iterates in declaration order, so SETTINGS reloads before SHOP.
        configs.values().forEach(AbstractConfig::reloadConfig);
    }

    public FileConfiguration getConfig(ConfigFile configFile) {
        return configs.get(configFile).getConfig();
    }

    public AbstractConfig getAbstractConfig(ConfigFile configFile) {
        return configs.get(configFile);
    }

    public enum ConfigFile {
        SETTINGS, SHOP
    }
}
