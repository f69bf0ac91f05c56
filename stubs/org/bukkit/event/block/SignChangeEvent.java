// Stand-in for the server API.
package org.bukkit.event.block;

import org.bukkit.block.Sign;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
	private final Sign sign;
	private boolean cancelled;

	public SignChangeEvent(Sign sign) {
		super(Type.SIGN_CHANGE);
		this.sign = sign;
	}

	/**
	 * Unlike Bukkit, this stub has no setLine.
	 */
	public String getLine(int index) {
		return sign.getLine(index);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
