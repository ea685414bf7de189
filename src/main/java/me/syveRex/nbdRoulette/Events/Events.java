/*
 * Runs a roulette spin when a player clicks the configured spin item inside the roulette
 * inventory. The click handler checks the player's economy balance against SpinCost and then takes
 * one of two paths. If the player can pay, it withdraws the cost right away, picks a payout, and
 * schedules seven synchronous tasks. Six of them play a title-and-sound reveal once per second,
 * and the last settles the result after eight seconds. If the player can't pay, it closes the
 * inventory and shows the insufficient-funds title. The random payout and the cost are captured as
 * locals that the scheduled tasks share.
 */
package me.syveRex.nbdRoulette.Events;

import java.util.Random;

import me.syveRex.nbdRoulette.Main;

import net.milkbowl.vault.economy.Economy;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {

	/**
	 * Both fields are filled once, when the listener object is constructed, so Main must already
	 * be able to supply its economy and plugin instance at that point.
	 */
	Economy econ = Main.getEconomy();
	private Plugin plugin = Main.getPlugin(Main.class);

	/**
	 * These six message templates are read from the config only once, at construction. A config
	 * reload won't change them, while every other key in this class is read again on each click.
	 */
	public String winTitleMsg = plugin.getConfig().getString("WinTitle");
	public String winSub = plugin.getConfig().getString("WinSub");
	public String loseTitleMsg = plugin.getConfig().getString("LoseTitle");
	public String loseSub = plugin.getConfig().getString("LoseSub");
	public String insuf = plugin.getConfig().getString("InsufficientTitle");
	public String insufSub = plugin.getConfig().getString("InsufficientSub");

	/*
	 * Spin Event
	 */

	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// The clicker is cast to Player, so a non-player HumanEntity would cause a
		// ClassCastException here.
		Player player = (Player) e.getWhoClicked();
		Random random = new Random();

		Inventory i = e.getInventory();
		ItemStack item = e.getCurrentItem();

		if (i == null)
			return;

		// The spin GUI is recognised by its title alone. That is the colour-translated GUIname
		// from the config (the same title RouletteInventory builds) or a title of a single space,
		// and any inventory with either title has its clicks handled.
		if (i.getName()
				.equals(ChatColor.translateAlternateColorCodes('&', "%GUIname%"
						.replace("%GUIname%", plugin.getConfig().getString("GUIname"))))
				|| i.getName().equals(" ")) {

			// Cancelling happens before the item checks, so clicks on empty slots or plain items
			// are blocked too, and nothing in the GUI can be moved.
			e.setCancelled(true);

			if (item == null)
				return;
			if (!item.hasItemMeta())
				return;

			// Only an item whose display name equals the translated itemName starts a spin. Other
			// items with metadata are ignored once the click has been cancelled.
			if (item.getItemMeta().getDisplayName()
					.equals(ChatColor.translateAlternateColorCodes('&',
							"%itemName%".replace("%itemName%", plugin.getConfig().getString("itemName"))))) {

				// The balance placeholders are filled before the affordability check, so they show
				// the balance the player had at the moment of the click.
				String newInsuf = insuf.replace("%balance%", String.valueOf(econ.getBalance(player)));
				String newInsufSub = insufSub.replace("%balance%", String.valueOf(econ.getBalance(player)));

				// The check compares against SpinCost read as a double, but the amount withdrawn
				// is the same key read as an int.
				if (econ.getBalance(player) >= plugin.getConfig().getDouble("SpinCost")) {

					// The payout is uniform over 1..MaxWin inclusive. For example, MaxWin 200
					// gives values from 1 to 200. A MaxWin of zero or less makes nextInt throw,
					// and no spin happens.
					int win = random.nextInt(plugin.getConfig().getInt("MaxWin")) + 1;
					int loss = plugin.getConfig().getInt("SpinCost");
					// The cost is withdrawn before any task runs, so it is taken even if the
					// player logs off during the eight-second animation.
					econ.withdrawPlayer(player, loss);

					// Schedule #1
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							player.closeInventory();

							// Titles are sent as raw packets with fade-in 1, stay 120 and fade-out
							// 120 ticks. The stay is long enough that each title is still visible
							// when the next one arrives 20 ticks later.
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5&KS&r &b&m-&3&m-&a&m-&2>\"}")),
									1, 120, 120);

							// A one-space subtitle is sent with each spin title, so nothing
							// remains in the subtitle line while the title changes.
							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("SpinSound")),
									plugin.getConfig().getInt("SpinVolume"), plugin.getConfig().getInt("SpinPitch"));
						}
					}, 0);

					// Schedule #2
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							// Each step closes the inventory again, which covers the case where
							// the player reopened it during the animation.
							player.closeInventory();

							// Same frame as step one with one more S, at a delay of 20 ticks (one
							// second).
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5&KSS&r &b&m-&3&m-&a&m-&2>\"}")),
									1, 120, 120);

							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("SpinSound")),
									plugin.getConfig().getInt("SpinVolume"), plugin.getConfig().getInt("SpinPitch"));
						}
					}, 20);

					// Schedule #3
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							player.closeInventory();

							// Third frame at 40 ticks, again one S longer.
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5&KSSS&r &b&m-&3&m-&a&m-&2>\"}")),
									1, 120, 120);

							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("SpinSound")),
									plugin.getConfig().getInt("SpinVolume"), plugin.getConfig().getInt("SpinPitch"));
						}
					}, 40);

					// Schedule #4
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							player.closeInventory();

							// Fourth frame at 60 ticks.
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5&KSSSS&r &b&m-&3&m-&a&m-&2>\"}")),
									1, 120, 120);

							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("SpinSound")),
									plugin.getConfig().getInt("SpinVolume"), plugin.getConfig().getInt("SpinPitch"));
						}
					}, 60);

					// Schedule #5
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							player.closeInventory();

							// Fifth frame at 80 ticks. This is the last frame before the amount is
							// revealed.
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5&KSSSSS&r &b&m-&3&m-&a&m-&2>\"}")),
									1, 120, 120);

							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("SpinSound")),
									plugin.getConfig().getInt("SpinVolume"), plugin.getConfig().getInt("SpinPitch"));
						}
					}, 80);

					// Schedule #6
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							player.closeInventory();

							// At 100 ticks the title shows the payout. The %win% placeholder is
							// replaced after colour translation and JSON parsing, so the number is
							// inserted as plain text into the built component.
							PacketPlayOutTitle main = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&',
											"{\"text\":\"&2<&a&m-&3&m-&b&m-&r &5$%win%&r &b&m-&3&m-&a&m-&2>\"}")
											.replace("%win%", String.valueOf(win))),
									1, 120, 120);

							PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
									ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\" \"}")));

							((CraftPlayer) player).getHandle().playerConnection.sendPacket(main);
							((CraftPlayer) player).getHandle().playerConnection.sendPacket(sub);

							// The reveal uses its own MoneyReveal sound keys instead of the spin
							// sound.
							player.playSound(player.getLocation(),
									Sound.valueOf(plugin.getConfig().getString("MoneyRevealSound")),
									plugin.getConfig().getInt("MoneyRevealVolume"),
									plugin.getConfig().getInt("MoneyRevealPitch"));
						}
					}, 100);

					// Result Schedule
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						public void run() {

							// The result runs at 160 ticks, three seconds after the reveal. A
							// payout equal to the cost counts as a win: with SpinCost 100, a win
							// of 100 takes this branch and a win of 99 takes the losing one.
							if (win >= loss) {

								String newWin = winTitleMsg.replace("%winnings%", String.valueOf(win));
								String newWinSub = winSub.replace("%winnings%", String.valueOf(win));
								// The payout is credited here, after the cost was taken at click
								// time, so the net change for the player is win minus loss.
								econ.depositPlayer(player, win);

								player.playSound(player.getLocation(),
										Sound.valueOf(plugin.getConfig().getString("WinSound")),
										plugin.getConfig().getInt("WinVolume"), plugin.getConfig().getInt("WinPitch"));

								PacketPlayOutTitle winTitle = new PacketPlayOutTitle(
										PacketPlayOutTitle.EnumTitleAction.TITLE,
										ChatSerializer.a(
												ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%winTitle%\"}"
														.replace("%winTitle%", newWin))));

								PacketPlayOutTitle winSub = new PacketPlayOutTitle(
										PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
										ChatSerializer.a(
												ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%winSub%\"}"
														.replace("%winSub%", newWinSub))));

								((CraftPlayer) player).getHandle().playerConnection.sendPacket(winTitle);
								((CraftPlayer) player).getHandle().playerConnection.sendPacket(winSub);

							} else {

								String newLose = loseTitleMsg.replace("%winnings%", String.valueOf(win));
								String newLoseSub = loseSub.replace("%winnings%", String.valueOf(win));
								// This branch also credits the payout. For example, cost 100 and
								// payout 30 leaves the player 70 down, and only the sound and the
								// titles differ from the winning branch.
								econ.depositPlayer(player, win);

								player.playSound(player.getLocation(),
										Sound.valueOf(plugin.getConfig().getString("LoseSound")),
										plugin.getConfig().getInt("LoseVolume"), plugin.getConfig().getInt("LosePitch"));

								// The configured lose text is wrapped into a JSON text component
								// before parsing.
								PacketPlayOutTitle loseTitle = new PacketPlayOutTitle(
										PacketPlayOutTitle.EnumTitleAction.TITLE, ChatSerializer
												.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%Title%\"}"
														.replace("%Title%", newLose))));

								PacketPlayOutTitle loseSub = new PacketPlayOutTitle(
										PacketPlayOutTitle.EnumTitleAction.SUBTITLE, ChatSerializer.a(
												ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%Sub%\"}"
														.replace("%Sub%", newLoseSub))));

								((CraftPlayer) player).getHandle().playerConnection.sendPacket(loseTitle);
								((CraftPlayer) player).getHandle().playerConnection.sendPacket(loseSub);
							}
						}
					}, 160);

				} else {
					// On the insufficient path nothing is withdrawn and no tasks are scheduled.
					// The player only gets the sound and the two titles built from the balance
					// captured above.
					player.closeInventory();

					player.playSound(player.getLocation(),
							Sound.valueOf(plugin.getConfig().getString("InsufficientSound")),
							plugin.getConfig().getInt("InsufficientVolume"),
							plugin.getConfig().getInt("InsufficientPitch"));

					PacketPlayOutTitle InsufTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
							ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%Title%\"}"
									.replace("%Title%", newInsuf))));

					PacketPlayOutTitle InsufSub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
							ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\":\"%SubTitle%\"}"
									.replace("%SubTitle%", newInsufSub))));

					((CraftPlayer) player).getHandle().playerConnection.sendPacket(InsufTitle);
					((CraftPlayer) player).getHandle().playerConnection.sendPacket(InsufSub);
				}
			}
		}
	}

}
