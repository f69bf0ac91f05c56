// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not cancellable, unlike Bukkit's, which implements Cancellable.
 */
public class PlayerDropItemEvent extends Event {
	private final Player player;
	private final Item itemDrop;

	public PlayerDropItemEvent(Player player, Item itemDrop) {
		super(Type.PLAYER_DROP_ITEM);
		this.player = player;
		this.itemDrop = itemDrop;
	}

	public Player getPlayer() {
		return player;
	}

	public Item getItemDrop() {
		return itemDrop;
	}
}
