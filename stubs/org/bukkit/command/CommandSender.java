// Stand-in for the server API.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * A class printing "name: message" lines here; Bukkit's CommandSender is an interface.
 */
public class CommandSender {
	private final String name;
	protected final PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}
}
