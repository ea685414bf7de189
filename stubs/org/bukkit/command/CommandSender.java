// Stand-in for the Bukkit 1.8.8 API: whoever sends a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {
}
