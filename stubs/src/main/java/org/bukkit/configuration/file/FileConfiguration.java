// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration extends org.bukkit.configuration.ConfigurationSection {
    protected FileConfiguration(java.util.Map<String, Object> map) { super(map); }
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
