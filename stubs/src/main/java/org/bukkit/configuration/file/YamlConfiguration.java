// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(java.util.Map<String, Object> map) { super(map); }
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
            return new YamlConfiguration(new org.yaml.snakeyaml.Yaml().load(reader));
        } catch (IOException | RuntimeException e) {
            // Bukkit also logs the failure.
            return new YamlConfiguration(null);
        }
    }
}
