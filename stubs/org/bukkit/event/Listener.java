// Stand-in for the Bukkit 1.8.8 API: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
