// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no action or item, which Bukkit's gives through getAction and getItem.
 */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Block clickedBlock;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Block clickedBlock) {
		super(Type.PLAYER_INTERACT);
		this.player = player;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
