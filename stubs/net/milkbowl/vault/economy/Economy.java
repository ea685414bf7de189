// Stand-in for Vault: the Economy members that the plugin calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

	double getBalance(Player player);

	/**
	 * Returns nothing; Vault returns an EconomyResponse.
	 */
	void withdrawPlayer(Player player, double amount);

	void depositPlayer(Player player, double amount);
}
