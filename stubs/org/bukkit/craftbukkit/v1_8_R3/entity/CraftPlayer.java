// Stand-in for CraftBukkit 1.8.8: a player, who keeps the titles and sounds it was shown and the open window.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayer implements Player {

	private final EntityPlayer handle = new EntityPlayer();
	private final Location location = new Location();
	public final List<String> shown = handle.playerConnection.shown;
	public Inventory open;

	public EntityPlayer getHandle() {
		return handle;
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		shown.add("SOUND " + sound + " " + volume + " " + pitch);
	}

	/**
	 * Returns nothing, where Bukkit returns the opened InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}
}
