// Bukkit stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    protected final Map<String, Object> map;
    protected ConfigurationSection(Map<String, Object> map) { this.map = map == null ? new LinkedHashMap<>() : map; }
    public Object get(String path) {
        String[] p = path.split("\\.", 2);
        return p.length == 1 ? map.get(path) : map.get(p[0]) instanceof Map m ? new ConfigurationSection(m).get(p[1]) : null;
    }
    /**
     * Dotted keys stay flat; Bukkit nests them.
     */
    public void set(String key, Object value) { if (value == null) map.remove(key); else map.put(key, value); }
    public String getString(String path) { return get(path) == null ? null : "" + get(path); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    /**
     * Ignores deep; Bukkit then lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }
    public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map m ? new ConfigurationSection(m) : null; }
}
