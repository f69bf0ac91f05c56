// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	/**
	 * Ignores amount, which Bukkit's ItemStack keeps.
	 */
	public ItemStack(int type, int amount) {
		this.type = Material.getMaterial(type);
	}

	public Material getType() {
		return type;
	}
}
