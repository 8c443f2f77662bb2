// Bukkit stand-in.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * Bukkit stores the aliases; this stub drops them.
     */
    public Command setAliases(java.util.List<String> aliases) { return this; }
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
