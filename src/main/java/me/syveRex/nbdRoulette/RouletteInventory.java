/*
 * Builds and opens the roulette GUI for one player. It creates a 45-slot inventory titled with the
 * colour-translated GUIname, places a single configured spin item in slot 22, and opens it. The
 * title and the item's display name are the two values the click listener in Events compares
 * against, so both must stay built the same way on both sides.
 */
package me.syveRex.nbdRoulette;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class RouletteInventory implements Listener {

	private Plugin plugin = Main.getPlugin(Main.class);

	/*
	 * Roulette Inventory
	 */

	public void rouletteInventory(Player player) {

		// 45 slots is five rows of nine. The null holder means the inventory is identified only by
		// its title.
		Inventory i = plugin.getServer().createInventory(null, 45,
				ChatColor.translateAlternateColorCodes('&', "%GUIname%".replace("%GUIname%",
						plugin.getConfig().getString("GUIname"))));

		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glassMeta = glass.getItemMeta();
		glassMeta.setDisplayName(" ");
		glass.setItemMeta(glassMeta);

		// GUIitem must be an exact Material enum name, or valueOf throws and the GUI does not
		// open.
		ItemStack item = new ItemStack(Material.valueOf(plugin.getConfig().getString("GUIitem")));
		ItemMeta itemmeta = item.getItemMeta();

		itemmeta.setDisplayName(
				ChatColor.translateAlternateColorCodes('&', "%itemName%".replace("%itemName%",
						plugin.getConfig().getString("itemName"))));

		// Hiding attributes keeps stat lines off the tooltip, so only the configured lore shows.
		itemmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

		// Exactly seven lore lines are read, itemLore1 through itemLore7, each colour-translated.
		ArrayList<String> itemLore = new ArrayList<String>();
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore1")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore2")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore3")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore4")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore5")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore6")));
		itemLore.add("" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("itemLore7")));
		itemmeta.setLore(itemLore);

		item.setItemMeta(itemmeta);

		// Slot 22 is row 2, column 4 (zero-based, since 22 = 2×9 + 4), which puts the item at the
		// centre of the five-row grid.
		i.setItem(22, item);
		player.openInventory(i);
	}

}
