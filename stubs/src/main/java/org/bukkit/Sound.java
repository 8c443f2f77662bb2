// Bukkit stand-in.
package org.bukkit;

/**
 * Has no constants, unlike Bukkit's Sound.
 */
public enum Sound {}
