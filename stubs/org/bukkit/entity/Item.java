// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.util.Vector;

/**
 * A class here; Bukkit's Item is an interface.
 */
public class Item {
	private Vector velocity;

	public Item(Vector velocity) {
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
