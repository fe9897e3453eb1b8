// Bukkit stand-in, and the server with its console.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	public static final Map<String, Command> commands = new HashMap<>();
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;
	private static World world;
	private static Player steve;
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println(message); }
		public boolean hasPermission(String permission) { return true; }
	};

	public static PluginManager getPluginManager() { return pluginManager; }
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	/**
	 * Only the name Steve finds a player in this stub; Bukkit finds any online player with that
	 * name.
	 */
	public static Player getPlayerExact(String name) { return "Steve".equals(name) ? steve : null; }

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			try {
				console(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	public static void start() throws Exception {
		world = new World("world");
		steve = new Player(new Location(world, 0, 64, 0));
		load();
	}

	private static void load() throws Exception {
		tasks.clear();
		commands.clear();
		pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.config = new FileConfiguration(Path.of("plugins", (String) yml.get("name"), "config.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command((String) name));
		plugin.onEnable();
	}

	public static void console(String line) throws Exception {
		String[] a = line.trim().split(" +");
		Block block = a.length > 3 && a[1].matches("-?\\d+") ? world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])) : null;
		boolean option = a.length > 4;
		Event event;
		switch (a[0]) {
		case "steve" -> dispatch(steve, Arrays.copyOfRange(a, 1, a.length));
		case "place" -> {
			ItemStack hand = steve.getInventory().getItem(0);
			block.setType(Material.CHEST);
			pluginManager.callEvent(event = new BlockPlaceEvent(block, hand == null || option ? new ItemStack(Material.CHEST, 1, (short) 0) : hand));
			if (event.isCancelled()) block.setType(Material.AIR);
		}
		case "break" -> {
			steve.gameMode = option ? GameMode.CREATIVE : GameMode.SURVIVAL;
			pluginManager.callEvent(event = new BlockBreakEvent(block, steve));
			if (!event.isCancelled()) block.setType(Material.AIR);
		}
		case "explode" -> {
			List<Block> blast = new ArrayList<>(List.of(block));
			for (BlockFace face : BlockFace.values()) if (block.getRelative(face).getType() != Material.AIR) blast.add(block.getRelative(face));
			pluginManager.callEvent(event = option ? new EntityExplodeEvent(blast) : new BlockExplodeEvent(blast));
			if (!event.isCancelled()) for (Block destroyed : blast) destroyed.setType(Material.AIR);
		}
		case "drop" -> world.dropItem(block.getLocation(), new ItemStack(Material.valueOf(a[4]), Integer.parseInt(a[5]), (short) 0));
		case "tick" -> {
			for (int tick = Integer.parseInt(a[1]); tick > 0; tick--) {
				for (BukkitRunnable task : new ArrayList<>(tasks)) task.tick();
				world.tick();
			}
		}
		case "look" -> System.out.println(block + "\nitems " + world.items + "\nSteve " + steve.getInventory());
		case "restart" -> {
			plugin.onDisable();
			load();
		}
		default -> dispatch(console, a);
		}
	}

	private static void dispatch(CommandSender sender, String[] a) {
		Command command = commands.get(a[0]);
		// The executor's result is ignored here; Bukkit sends the command's usage text when it
		// returns false.
		command.executor.onCommand(sender, command, a[0], Arrays.copyOfRange(a, 1, a.length));
	}
}
