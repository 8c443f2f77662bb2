// Bukkit stand-in.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
    /**
     * Bukkit also lowercases and validates the key.
     */
    public NamespacedKey(org.bukkit.plugin.Plugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
}
