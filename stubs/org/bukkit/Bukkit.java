// Stand-in for the server API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Player getPlayer(String name) {
		List<Player> players = server.matchPlayer(name);
		return players.size() == 1 ? players.get(0) : null;
	}
}
