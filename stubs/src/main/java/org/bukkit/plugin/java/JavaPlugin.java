// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
    private static JavaPlugin loaded;
    private String name;
    private File dataFolder;
    public final void init(String name, File dataFolder) { this.name = name; this.dataFolder = dataFolder; loaded = this; }
    /**
     * Ignores the class; Bukkit finds the plugin whose loader loaded it.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> type) { return loaded; }
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public String getName() { return name; }
    public File getDataFolder() { return dataFolder; }
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        // Bukkit rejects a missing resource with IllegalArgumentException.
        try (InputStream in = getClass().getResourceAsStream("/" + path)) {
            dataFolder.mkdirs();
            if (replace || !out.exists()) Files.copy(in, out.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
