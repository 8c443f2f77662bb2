/*
 * Binds one YAML file in the plugin data folder to an in-memory FileConfiguration. The bundled
 * resource is copied only when the file is absent, so edits on disk survive restarts. reloadConfig
 * replaces the whole object, so one fetched earlier from getConfig goes stale; saveConfig writes
 * the current one back.
 */
package net.selvalor.xpshop.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.selvalor.xpshop.XPShopPlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AbstractConfig {

    private final File file;
    private FileConfiguration config;

    public AbstractConfig(XPShopPlugin plugin, String fileName) {
        file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            plugin.saveResource(fileName, false);
        }
        reloadConfig();
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
