/*
 * Runs the CyleBex plug-in end to end: each test passes script lines to play, which feeds them to
 * a fresh console server and returns all text sent to players and the console. The tests check
 * that text by prefix, substring count or DOTALL regex, with colours written as ChatColor values;
 * the last test reads the Minecraft logger instead.
 */
package cylebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Test;

public class CyleBexTest {
	// Plays the lines to the console server, which loads CyleBex from plugin.yml, and returns what it printed.
	private static String play(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// With no "stop" line the server reads to the end of input and then disables the plug-in.
		new Server(new PrintStream(printed, true)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return printed.toString();
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces: count("a\nb\n", "\n") splits into three and gives
		// 2, not 1.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void helpIsForPlayersOnly() throws Exception {
		String printed = play("/th", "join Ann", "Ann /th");
		assertTrue(printed.startsWith("CONSOLE: This command cannot be ran by Console\nAnn: " + ChatColor.BLUE + "CyleBex 0.4b Help\n"));
		assertEquals(12, count(printed, "\n"));
	}

	@Test
	public void commandsSetOwnHelmet() throws Exception {
		String printed = play("join Ann", "Ann /th butterhead", "Ann /th fishnet", "Ann /th id 86", "Ann /th id", "Ann /th id 999", "Ann /th remove");
		assertTrue(printed.contains("Ann: " + ChatColor.GOLD + "You are now wearing pumpkin on your head!\n"));
		// A bare "/th id" is answered with a usage line and no helmet line, right before the error
		// for ID 999.
		assertTrue(printed.contains("pumpkin\nAnn: /th [Set Type] <Target>, /th id <Target/ID> <ID>\nAnn: " + ChatColor.RED + "No item has ID 999\nAnn: "));
		assertTrue(printed.matches("(?s).*gold_helmet.*chainmail_helmet.*pumpkin\n.*Ann helmet: none\n"));
	}

	@Test
	public void commandsSetTargetsHelmet() throws Exception {
		// Targets match by name ignoring case, or by part of a name: "b" is in Bob's name only,
		// not Ann's.
		String printed = play("join Ann", "join Bob", "Ann /th butterhead bob", "Ann /th fishnet BOB", "Ann /th id b 20", "Ann /th id b 999", "Ann /th remove Bob");
		assertTrue(printed.contains("glass\nAnn: " + ChatColor.RED + "No item has ID 999\nBob: "));
		assertTrue(printed.contains("Bob: " + ChatColor.GOLD + "You have been set glass on your head by Ann!\nAnn: " + ChatColor.GOLD
				+ "Bob is now wearing glass on their head!\n"));
		assertTrue(printed.matches("(?s)Bob: .*Bob helmet: gold_helmet.*Bob helmet: chainmail_helmet.*Bob helmet: glass.*Bob helmet: none\n"));
		assertFalse(printed.contains("Ann helmet"));
	}

	@Test
	public void targetMustMatchOnePlayer() throws Exception {
		String printed = play("join Ann", "join Bob", "join Bobby", "Ann /th remove zed", "Ann /th remove bo", "Ann /th butterhead zed",
				"Ann /th butterhead bo", "Ann /th fishnet zed", "Ann /th fishnet bo", "Ann /th id zed 20", "Ann /th id bo 20");
		assertEquals(4, count(printed, "Ann: " + ChatColor.RED + "Could not find player\n"));
		// "bo" is part of both Bob and Bobby, listed in join order; "bob" would match Bob alone as
		// an exact name.
		assertEquals(4, count(printed, "Ann: " + ChatColor.RED + "More than one player found\nAnn: Bob Bobby\n"));
		assertFalse(printed.contains("helmet"));
	}

	@Test
	public void cylebexSignsSetHelmet() throws Exception {
		// A place line splits on "|" into four sign lines, so "|[CyleBex]|fishnet" gives "",
		// "[CyleBex]", "fishnet", ""; each click uses the sign from the last uncancelled place.
		String printed = play("join Ann", "Ann place |[CyleBex]|fishnet", "Ann click", "Ann place |[cylebex]|butterhead", "Ann click",
				"Ann place |[cylebex]|ID:86", "Ann click", "Ann place |[cylebex]|ID:999", "Ann click", "Ann place |[cylebex]|remove", "Ann click");
		assertTrue(printed.matches("(?s)Ann: .*chainmail_helmet\n.*gold_helmet\n.*pumpkin\n.*Ann helmet: none\nAnn's click was cancelled\n"));
		assertTrue(printed.contains("cancelled\nAnn: " + ChatColor.RED + "No item has ID 999\nAnn's click was cancelled\nAnn: "));
		assertEquals(5, count(printed, "cancelled"));
	}

	@Test
	public void otherSignsAreLeftAlone() throws Exception {
		// The first click comes before any sign, so its block is null; the other signs have
		// "[cylebex]" on the first line or "shop" on the second.
		assertEquals("", play("join Ann", "Ann click", "Ann place [cylebex]|fishnet", "Ann click", "Ann place |shop|fishnet", "Ann click"));
	}

	@Test
	public void dropWhileSneakingThrowsBackwards() throws Exception {
		// Sneak toggles sneaking; every dropped item starts at 0.1,0.2,0.3, so the sneaking drop
		// shows each part negated.
		assertEquals("Ann dropped an item with velocity 0.1,0.2,0.3\nAnn dropped an item with velocity -0.1,-0.2,-0.3\n",
				play("join Ann", "Ann drop", "Ann sneak", "Ann drop"));
	}

	@Test
	public void enablingAndDisablingAreLogged() throws Exception {
		List<String> logged = new ArrayList<String>();
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// No lines means empty input, so the plug-in is only enabled and disabled.
		play();
		assertEquals(List.of("[CyleBex 0.4b] Enabled 0.4b", "[CyleBex 0.4b] Disabled 0.4b"), logged);
	}
}
