// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

public abstract class FileConfiguration extends org.bukkit.configuration.ConfigurationSection {
    protected FileConfiguration(java.util.Map<String, Object> map) { super(map); }
    /**
     * Bukkit also creates missing parent folders.
     */
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new org.yaml.snakeyaml.Yaml().dumpAsMap(map)); }
}
