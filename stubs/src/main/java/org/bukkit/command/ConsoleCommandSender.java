// Bukkit stand-in.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
    default String getName() { return "CONSOLE"; }
    /**
     * Always true here, unlike Bukkit, where the console is an operator but still fails
     * permissions whose default is false.
     */
    default boolean hasPermission(String permission) { return true; }
}
