/*
 * Runs the plugin end to end through CraftServer: each test gets a new server that loads the
 * plugin and a new player, funds the player, sends /roulette, then clicks and advances ticks,
 * checking the window, cancelled clicks, payouts and the titles in the player's shown list.
 */
package me.syveRex.nbdRoulette;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

public class RouletteTest {

	CraftServer server;
	CraftPlayer player = new CraftPlayer();

	@Before
	public void start() throws Exception {
		server = new CraftServer(new File("target/plugins"));
	}

	String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * Returns whatever window the player has open afterwards, or null if none opened.
	 */
	Inventory open(double balance) {
		server.economy.depositPlayer(player, balance);
		server.command(player, "/roulette");
		return player.open;
	}

	@Test
	public void rouletteOpensTheWindowForPlayersOnly() {
		Inventory window = open(0);
		assertEquals(color("&5&lRoulette"), window.getName());
		ItemMeta meta = window.getItem(22).getItemMeta();
		assertEquals(color("&6&lSpin"), meta.getDisplayName());
		assertEquals(7, meta.getLore().size());
		assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
		// A sender that is not a player must be ignored; the test passes only if this throws
		// nothing.
		server.command(new CommandSender() {}, "/roulette");
	}

	@Test
	public void clicksInTheWindowAreCancelledAndAnEmptySlotDoesNothing() {
		Inventory window = open(100), own = server.createInventory(null, 36, "Inventory");
		assertTrue(server.click(player, window, 0).isCancelled());
		assertTrue(server.click(player, own, 0).isCancelled());
		player.openInventory(server.createInventory(null, 9, "Chest"));
		assertFalse(server.click(player, own, 0).isCancelled());
		// Two hundred ticks after clicking an empty slot, no task has charged the player or shown
		// anything.
		server.tick(200);
		assertEquals(100, server.economy.getBalance(player), 0);
		assertTrue(player.shown.isEmpty());
	}

	@Test
	public void spinPaysTheRevealedWinWithWinOrLoseTitle() {
		boolean won = false, lost = false;
		// Outcomes are random, so up to 60 spins are tried until both a win and a loss are seen.
		for (int spin = 0; spin < 60 && !(won && lost); spin++) {
			Inventory window = open(50);
			double before = server.economy.getBalance(player);
			server.click(player, window, 22);
			server.tick(159);
			// After 159 ticks the third-last entry must hold the revealed amount; one more tick
			// adds the title and subtitle.
			Matcher reveal = Pattern.compile("\\$(\\d+)").matcher(player.shown.get(player.shown.size() - 3));
			assertTrue(reveal.find());
			int win = Integer.parseInt(reveal.group(1));
			assertTrue(win >= 1 && win <= 100);
			server.tick(1);
			List<String> result = player.shown.subList(player.shown.size() - 2, player.shown.size());
			// For example, with 50 before and a 30 win, 50 is paid and 30 added, leaving 30.
			assertEquals(before - 50 + win, server.economy.getBalance(player), 0);
			// A win equal to the 50 cost still counts as a win.
			if (win >= 50) {
				won = true;
				assertEquals(color("TITLE &a&lYou won!"), result.get(0));
			} else {
				lost = true;
				assertEquals(color("SUBTITLE &7You only won &c$" + win), result.get(1));
			}
			player.shown.clear();
		}
		assertTrue(won && lost);
	}

	@Test
	public void spinWithoutEnoughMoneyShowsTheBalance() {
		// At 49, one below the cost, nothing is withdrawn and the window is closed.
		server.click(player, open(49), 22);
		assertEquals(49, server.economy.getBalance(player), 0);
		assertNull(player.open);
		assertEquals(color("TITLE &c&lNot enough money"), player.shown.get(1));
		assertEquals(color("SUBTITLE &7Your balance is &c$49.0"), player.shown.get(2));
	}
}
