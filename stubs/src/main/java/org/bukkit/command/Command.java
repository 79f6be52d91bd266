// Stand-in for Bukkit's Command: what a CommandExecutor is called for.
package org.bukkit.command;

public class Command {
}
