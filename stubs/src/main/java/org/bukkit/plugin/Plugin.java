// Bukkit stand-in.
package org.bukkit.plugin;

public interface Plugin {
    org.bukkit.Server getServer();
    String getName();
}
