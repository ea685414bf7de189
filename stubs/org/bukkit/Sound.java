// Stand-in for the Bukkit 1.8.8 API: the Sound names that config.yml uses.
package org.bukkit;

public enum Sound {
	CLICK, ORB_PICKUP, LEVEL_UP, NOTE_BASS, VILLAGER_NO
}
