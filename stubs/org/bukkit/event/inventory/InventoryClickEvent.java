// Stand-in for the Bukkit 1.8.8 API: a player's click on a slot of an inventory (none: outside the window)
// while a window (the top inventory; none: the player's own) is open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory top;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory top, Inventory clicked, int slot) {
		this.whoClicked = whoClicked;
		this.top = top;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return top;
	}

	public ItemStack getCurrentItem() {
		return clicked == null ? null : clicked.getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
