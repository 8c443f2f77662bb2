// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
    private static JavaPlugin loaded;
    private String name;
    private File dataFolder;
    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(String name, File dataFolder) { this.name = name; this.dataFolder = dataFolder; loaded = this; }
    public static JavaPlugin getProvidingPlugin(Class<?> type) { return loaded; }
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public String getName() { return name; }
    public File getDataFolder() { return dataFolder; }
    /** Copies a resource of the plug-in into its data folder. */
    public void saveResource(String path, boolean replace) {
        try {
            Files.createDirectories(dataFolder.toPath());
            if (replace || !new File(dataFolder, path).exists()) Files.copy(getClass().getResourceAsStream("/" + path), new File(dataFolder, path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
