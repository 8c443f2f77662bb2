// Bukkit stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    /**
     * Converts nothing here, unlike Bukkit's STRING, which maps String to String.
     */
    PersistentDataType<String, String> STRING = new PersistentDataType<>() {};
}
