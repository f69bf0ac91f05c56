// Stand-in for the server API.
package org.bukkit;

/**
 * Lists only a few of Bukkit's materials.
 */
public enum Material {
	STONE(1), GRASS(2), DIRT(3), GLASS(20), PUMPKIN(86),
	LEATHER_HELMET(298), CHAINMAIL_HELMET(302), IRON_HELMET(306), DIAMOND_HELMET(310), GOLD_HELMET(314);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
