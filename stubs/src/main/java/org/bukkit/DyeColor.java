// Bukkit stand-in.
package org.bukkit;

public enum DyeColor {
    /**
     * GRAY is the only color here; Bukkit's DyeColor has sixteen.
     */
    GRAY(7);
    private final byte data;
    DyeColor(int data) { this.data = (byte) data; }
    public byte getData() { return data; }
}
