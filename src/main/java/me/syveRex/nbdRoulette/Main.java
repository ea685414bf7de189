/*
 * Plugin entry point: enabling writes the default config, keeps the Vault economy in a static
 * field that getEconomy shares with other classes, and registers the event listener; /roulette
 * opens the roulette window.
 */
package me.syveRex.nbdRoulette;

import me.syveRex.nbdRoulette.Events.Events;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Economy econ;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		// Bukkit's ServicesManager.load gives null when no economy is registered, so getEconomy
		// returns null until an economy plugin provides one.
		econ = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new Events(), this);
	}

	public static Economy getEconomy() {
		return econ;
	}

	/*
	 * /roulette
	 */

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player)
			new RouletteInventory().rouletteInventory((Player) sender);
		// Returning true for every sender, including the console, keeps Bukkit from printing the
		// command's usage.
		return true;
	}

}
