// Stand-in for the CraftBukkit 1.8.8 server, with a stand-in economy plugin: loads the plugin through
// plugin.yml, runs players' commands and clicks, and ticks the scheduler. Its main is the example start.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer extends Server {

	public final Bank economy = new Bank();
	public final JavaPlugin plugin;
	private final Map<String, Object> commands;

	@SuppressWarnings("unchecked")
	public CraftServer(File pluginsFolder) throws Exception {
		getServicesManager().register(Economy.class, economy);
		Map<String, Object> description = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		if (commands.containsKey(words[0]))
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public InventoryClickEvent click(CraftPlayer player, Inventory inventory, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, player.open, inventory, slot);
		getPluginManager().callEvent(event);
		return event;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			getScheduler().tick();
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("plugins"));
		server.spin("Steve", Double.parseDouble(args[0]));
		server.spin("Alex", server.plugin.getConfig().getDouble("SpinCost") - 1);
	}

	private void spin(String name, double balance) {
		CraftPlayer player = new CraftPlayer();
		economy.depositPlayer(player, balance);
		command(player, "/roulette");
		Inventory window = player.open;
		System.out.println(name + " opens '" + window.getName() + "' with '"
				+ window.getItem(22).getItemMeta().getDisplayName() + "' in slot 22, clicks slot 0, then the item");
		click(player, window, 0);
		click(player, window, 22);
		tick(160);
		player.shown.forEach(shown -> System.out.println("  " + shown));
		System.out.println(name + "'s balance: " + balance + " -> " + economy.getBalance(player));
	}

	public static class Bank implements Economy {

		private final Map<Player, Double> balances = new HashMap<>();

		public double getBalance(Player player) {
			return balances.getOrDefault(player, 0.0);
		}

		/**
		 * No funds check and no result here, unlike Vault, whose withdrawPlayer returns an
		 * EconomyResponse.
		 */
		public void withdrawPlayer(Player player, double amount) {
			balances.put(player, getBalance(player) - amount);
		}

		public void depositPlayer(Player player, double amount) {
			balances.put(player, getBalance(player) + amount);
		}
	}
}
