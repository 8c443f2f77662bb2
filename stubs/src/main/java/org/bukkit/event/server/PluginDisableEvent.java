// Bukkit stand-in.
package org.bukkit.event.server;

/**
 * Empty here, unlike Bukkit's event, which gives the disabled plugin.
 */
public class PluginDisableEvent extends org.bukkit.event.Event {}
