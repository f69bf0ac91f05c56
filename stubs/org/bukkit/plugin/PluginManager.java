// Stand-in for the server API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class PluginManager {
	private record Registration(Event.Type type, Listener listener, Event.Priority priority) {
	}

	private final List<Registration> registrations = new ArrayList<Registration>();

	/**
	 * Ignores the plugin argument; Bukkit ties each listener to its plug-in.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		registrations.add(new Registration(type, listener, priority));
	}

	public void callEvent(Event event) {
		// Runs only Normal then High, each in registration order; Bukkit has more priority levels.
		for (Event.Priority priority : Event.Priority.values()) {
			for (Registration registration : registrations) {
				if (registration.type() != event.getType() || registration.priority() != priority) continue;
				switch (event.getType()) {
				case PLAYER_INTERACT:
					((PlayerListener) registration.listener()).onPlayerInteract((PlayerInteractEvent) event);
					break;
				case PLAYER_DROP_ITEM:
					((PlayerListener) registration.listener()).onPlayerDropItem((PlayerDropItemEvent) event);
					break;
				case SIGN_CHANGE:
					((BlockListener) registration.listener()).onSignChange((SignChangeEvent) event);
				}
			}
		}
	}
}
