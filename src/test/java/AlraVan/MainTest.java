/*
 * Drives the plugin through the stub server's console. Each test deletes the saved config,
 * captures standard output and starts the server. It then runs semicolon-separated console lines
 * and asserts that the output plus config.yml holds every expected text. The tests cover help and
 * defaults, giving, reload, placing beside a chest, pulling items, breaking, explosions and
 * restart.
 */
package AlraVan;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {

	static final Path CONFIG = Path.of("plugins/AlraVan/config.yml");
	/**
	 * PLACED gives Steve one chest and places it at 0 64 0; DROPPED begins that chest's text when
	 * it lies as a dropped item.
	 */
	static final String PLACED = "alravan give Steve 1;place 0 64 0;", DROPPED = "CHEST x1 §6Magnet Chest at world ";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void server() throws Exception {
		// Every test thus starts from freshly written defaults; delete just returns false when no
		// file exists.
		CONFIG.toFile().delete();
		// UTF-8 here matches the decoding in expect, keeping the section sign intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.start();
	}

	/** Runs the lines; their output and config.yml must hold each text. */
	void expect(String lines, String... texts) {
		try {
			for (String line : lines.split(";")) Bukkit.console(line);
			// Output and file are searched as one string; a missing config.yml throws and fails
			// the test.
			String seen = out.toString("UTF-8") + Files.readString(CONFIG);
			for (String text : texts) assertTrue(seen, seen.contains(text));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void startWritesDefaultsAndHelpIsForAdminsOnly() {
		expect("alravan;steve alravan", "§9Reload the configuration\nPrefix: '&7[&cAlraVan&7] '\nLoadDelay: 0\nMagnetRadius: 5\nMessages.ItemName: '&6Magnet Chest'");
	}

	@Test
	public void give() {
		// 2310 chests overfill Steve's 36 slots of 64 (2304), so the expected 6 lie dropped at his
		// position.
		expect("alravan give Bob 3;alravan give Steve x;alravan give Steve 2310;look 0 0 0", "Bob §7is not online", "x §7is not a valid number", "[CHEST x6 §6Magnet Chest at world 0.0 64.0 0.0]");
	}

	@Test
	public void reload() throws Exception {
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("5", "2").replace("&6", "&b"));
		expect("alravan reload;" + PLACED + "drop 4 64 0 STONE 1;drop 1 64 0 DIRT 1;tick 200;look 0 64 0", "CHEST [DIRT x1]\nitems [STONE x1 at world 4.0 64.0 0.0]\nSteve [CHEST x1 §bMagnet Chest]");
	}

	@Test
	public void placeRefusesPlainChestBeside() {
		expect(PLACED + "place 1 64 0 plain;look 1 64 0", "AIR\n", "ChestLocations:\n- world:0.5:64:0.5");
	}

	@Test
	public void magnetLeavesWhatAFullChestCannotTake() {
		expect(PLACED + "drop 3 64 0 STONE 5;drop 9 64 0 DIRT 1;tick 200;look 0 64 0;drop 0 64 0 STONE 1730;tick 2;look 0 64 0", "CHEST [STONE x5]\nitems [DIRT x1 at world 9.0 64.0 0.0]", "STONE x7 at");
	}

	@Test
	public void breakDropsUnlessCreative() {
		expect(PLACED + "place 5 64 0;place 9 64 0 plain;break 0 64 0;break 5 64 0 creative;break 9 64 0;look 9 64 0", "AIR\nitems [" + DROPPED + "0.0 64.0 0.0]\n", "ChestLocations: []");
	}

	@Test
	public void explosionsSpareMagnetChests() {
		expect("place 1 64 0 plain;place 11 64 0 plain;" + PLACED + "place 10 64 0;drop 0 64 0 DIRT 1;drop 10 64 0 DIRT 1;tick 4;explode 0 64 0;explode 10 64 0 creeper;look 1 64 0", "AIR\nitems [DIRT x1 at world 0.0 64.0 0.0, " + DROPPED + "0.0 64.0 0.0, DIRT x1 at world 10.0 64.0 0.0, " + DROPPED + "10.0 64.0 0.0]", "ChestLocations: []");
	}

	@Test
	public void restartLoadsSavedChests() {
		expect(PLACED + "restart;tick 1;drop 3 64 0 STONE 5;tick 200;look 0 64 0;break 0 64 0;drop 2 64 0 DIRT 1;tick 200;look 0 64 0", "CHEST [STONE x5]\nitems []", "items [STONE x5 at world 0.0 64.0 0.0, " + DROPPED + "0.0 64.0 0.0, DIRT x1 at world 2.0 64.0 0.0]");
	}
}
