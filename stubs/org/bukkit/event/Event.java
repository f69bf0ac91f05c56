// Stand-in for the server API.
package org.bukkit.event;

public abstract class Event {
	public enum Type { PLAYER_INTERACT, SIGN_CHANGE, PLAYER_DROP_ITEM }

	// Listeners run in this order.
	public enum Priority { Normal, High }

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
