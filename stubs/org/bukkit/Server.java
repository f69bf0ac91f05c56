// Stand-in for the server API.
// Its main is the console server: it loads the plug-in named by plugin.yml and
// plays the lines of standard input to it (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Server, which is an interface, this class runs a scripted console: a line is a
 * console slash command, "join" and a name, or a player's name followed by a slash command, sneak,
 * place, click or drop.
 */
public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console;
	private PluginDescriptionFile description;
	private JavaPlugin plugin;
	private Block sign;

	public Server(PrintStream out) {
		this.out = out;
		console = new CommandSender("CONSOLE", out);
	}

	public static void main(String[] args) throws Exception {
		new Server(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws Exception {
		description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description);
		plugin.setEnabled(true);
		String line;
		// Input ends at end of stream or a "stop" line, after which the plug-in is disabled; an
		// exception in one line is printed and the next line runs.
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				play(line.trim());
			} catch (Exception e) {
				out.println("Error in '" + line + "': " + e);
			}
		}
		plugin.setEnabled(false);
	}

	private void play(String line) {
		String[] words = line.split(" ", 3);
		if (line.startsWith("/")) {
			command(console, line);
			return;
		}
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], out));
			return;
		}
		Player player = players.get(words[0]);
		String action = words.length > 1 ? words[1] : "";
		if (player == null) {
			out.println(words[0] + " is not online");
		} else if (action.startsWith("/")) {
			command(player, line.substring(words[0].length() + 1));
		} else if (action.equals("sneak")) {
			player.setSneaking(!player.isSneaking());
		} else if (action.equals("place")) {
			Sign placed = new Sign(Arrays.copyOf((words[2] + "|||").split("\\|", -1), 4));
			SignChangeEvent event = new SignChangeEvent(placed);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) sign = new Block(placed);
		} else if (action.equals("click")) {
			PlayerInteractEvent event = new PlayerInteractEvent(player, sign);
			pluginManager.callEvent(event);
			if (event.isCancelled()) out.println(player.getName() + "'s click was cancelled");
		} else if (action.equals("drop")) {
			Item item = new Item(new Vector(0.1, 0.2, 0.3));
			pluginManager.callEvent(new PlayerDropItemEvent(player, item));
			out.println(player.getName() + " dropped an item with velocity " + item.getVelocity());
		} else {
			out.println("Unknown action: " + line);
		}
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		if (description.getCommands().containsKey(words[0])) {
			if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(String.valueOf(((Map<?, ?>) description.getCommands().get(words[0])).get("usage")));
			}
		} else {
			sender.sendMessage("Unknown command");
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> matchPlayer(String text) {
		List<Player> found = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(text)) return Arrays.asList(player);
			if (player.getName().toLowerCase().contains(text.toLowerCase())) found.add(player);
		}
		return found;
	}
}
