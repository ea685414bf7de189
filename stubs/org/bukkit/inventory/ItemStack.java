// Stand-in for the Bukkit 1.8.8 API: an item, of which only its meta is read here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private ItemMeta meta;

	public ItemStack(Material type) {
	}

	public ItemStack(Material type, int amount, short damage) {
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Uncloned here; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
	}
}
