// Bukkit stand-in.
package org.bukkit.command;

public class SimpleCommandMap implements CommandMap {
    protected final java.util.Map<String, Command> knownCommands = new java.util.HashMap<>();
    /**
     * Bukkit keeps a taken label and adds prefix:label.
     */
    public boolean register(String label, String fallbackPrefix, Command command) { return knownCommands.put(label, command) == null; }
    public Command getCommand(String name) { return knownCommands.get(name); }
}
