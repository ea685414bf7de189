// Stand-in for the Bukkit 1.8.8 API: the Plugin members that the plugin calls.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	Server getServer();
}
