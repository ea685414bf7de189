// Stand-in for the Bukkit 1.8.8 API: the item flag that the plugin sets.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
