// Stand-in for the Bukkit 1.8.8 API: the Material names that the plugin and config.yml use.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, GOLD_INGOT
}
