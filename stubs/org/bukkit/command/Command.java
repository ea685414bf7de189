// Stand-in for the Bukkit 1.8.8 API: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
}
