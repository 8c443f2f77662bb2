// Bukkit stand-in.
package org.bukkit;

/**
 * Only nine constants, unlike Bukkit's far larger Material, so valueOf on any other name throws
 * here.
 */
public enum Material {
    AIR, STONE, COAL, DIAMOND, EMERALD, GOLDEN_APPLE, ARROW, EXP_BOTTLE, STAINED_GLASS_PANE
}
