// Stand-in for the server API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean sneaking;

	public Player(String name, PrintStream out) {
		super(name, out);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Prints "name helmet: type" or "none", where Bukkit's resends the inventory to the client.
	 */
	public void updateInventory() {
		ItemStack helmet = inventory.getHelmet();
		out.println(getName() + " helmet: " + (helmet == null ? "none" : helmet.getType().toString().toLowerCase()));
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
