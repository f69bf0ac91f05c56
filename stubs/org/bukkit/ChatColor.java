// Stand-in for the server API.
package org.bukkit;

/**
 * Holds fewer colors than Bukkit's ChatColor.
 */
public enum ChatColor {
	GOLD('6'), RED('c'), BLUE('9'), AQUA('b'), GRAY('7'), GREEN('a'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
