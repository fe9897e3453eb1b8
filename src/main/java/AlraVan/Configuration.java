/*
 * Holds settings read from the plugin's config.yml and tracks the magnet chest positions.
 * Positions are saved as "world:x:y:z" strings under ChestLocations, and an in-memory list of
 * block locations feeds the magnet task. logChest and unlogChest update both, and loadChests fills
 * the list after the configured delay.
 */
package AlraVan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class Configuration {

	private Map<String, String> messages = new HashMap<String, String>();
	private Map<String, Integer> values = new HashMap<String, Integer>();
	private String prefix;
	/**
	 * Block-corner locations of magnet chests. It is filled by loadChests after the delay and by
	 * logChest, and the magnet task reads it every cycle.
	 */
	private List<Location> chestLocations = new ArrayList<Location>();
	
	public Configuration(boolean reload) {
		load(reload);
	} // Configuration
	
	 private void load(boolean reload) {
		// With copyDefaults on, the defaults added below are written into the saved file and are
		// used for any key the file lacks.
		Main.getInstance().getConfig().options().copyDefaults(true);
	
	
		Main.getInstance().getConfig().addDefault("Prefix", "&7[&cAlraVan&7] ");
		Main.getInstance().getConfig().addDefault("LoadDelay", 0);
		Main.getInstance().getConfig().addDefault("MagnetRadius", 5);
		Main.getInstance().getConfig().addDefault("Messages.ItemName" , "&6Magnet Chest");
		// Only the first load writes the file. A reload only rereads it, so edits made on disk
		// since startup are kept.
		if(!reload) Main.getInstance().saveConfig();
		Main.getInstance().reloadConfig();
		
		this.prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
		messages.put("ItemName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ItemName")));
		this.values.put("MagnetRadius", Main.getInstance().getConfig().getInt("MagnetRadius"));
		
		// LoadDelay is in seconds and is multiplied by 20 ticks, so 3 becomes a 60-tick wait
		// before chests are read.
		new BukkitRunnable() {
			@Override
			public void run() {
				loadChests();
			} //run
		}.runTaskLater(Main.getInstance(), 20 * Main.getInstance().getConfig().getInt("LoadDelay"));
	} // load

	 public String getPrefix() {
		return this.prefix;
	} //getPrefix
	 
	public String getMessage(String path) {
		// Only ItemName is stored, so any other path gives null and throws here.
		return this.messages.get(path).replace("%prefix%", prefix);
	} //getMessage
	
	public int getValue(String path) {
		return this.values.get(path);
	} //getValue

	public void logChest(Block block) {
	    List<String> locationList = Main.getInstance().getConfig().getStringList("ChestLocations");
	    // A block at 10, 64, -3 in world "world" is saved as "world:10.5:64:-2.5". unlogChest and
	    // isChest build the same string, so matching is on the exact text.
	    String path = block.getWorld().getName() + ":" + (block.getX() + 0.5) + ":" + block.getY() + ":" + (block.getZ() + 0.5);
	    locationList.add(path);
	    Main.getInstance().getConfig().set("ChestLocations", locationList);
	    Main.getInstance().saveConfig();
	    Main.getInstance().reloadConfig();
	    this.chestLocations.add(block.getLocation());
	} //logChest
	
	public boolean unlogChest(Block block) {
	    List<String> locationList = Main.getInstance().getConfig().getStringList("ChestLocations");
	    String path = block.getWorld().getName() + ":" + (block.getX() + 0.5) + ":" + block.getY() + ":" + (block.getZ() + 0.5);
	    if(locationList.contains(path)) {
	    	// Removes the first matching entry. The in-memory Location equals the one added by
	    	// logChest or loadChests, because both come from a block's location.
	    	locationList.remove(path);
	    	Main.getInstance().getConfig().set("ChestLocations", locationList);
	    	Main.getInstance().saveConfig();
	    	Main.getInstance().reloadConfig();
	    	this.chestLocations.remove(block.getLocation());
	    	return true;
	    } //if
	    return false;
	} //unlogChest
	
	public boolean isChest(Block block) {
		// Checks the saved strings rather than the in-memory list, so chests in worlds that are
		// not loaded still count.
		List<String> locationList = Main.getInstance().getConfig().getStringList("ChestLocations");
	    String path = block.getWorld().getName() + ":" + (block.getX() + 0.5) + ":" + block.getY() + ":" + (block.getZ() + 0.5);
	    return locationList.contains(path);
	} //isChest
	
	public List<Location> getChestLocations() {
		return this.chestLocations;
	} //getChestLocations
	
	private void loadChests() {
		List<String> locationList = Main.getInstance().getConfig().getStringList("ChestLocations");
		for(String location : locationList) {
			String world = location.split(":")[0];
			double x = Double.valueOf(location.split(":")[1]);
			double y = Double.valueOf(location.split(":")[2]);
			double z = Double.valueOf(location.split(":")[3]);
			World bukkitWorld = Bukkit.getWorld(world);
			if(bukkitWorld != null) {
				Location blockLocation = new Location(bukkitWorld, x, y, z);
				// Entries whose world is missing or whose block is no longer a chest are skipped
				// but stay saved. getBlock().getLocation() turns 10.5, -2.5 back into the block
				// corner 10, -3.
				if(blockLocation.getBlock().getType() == Material.CHEST) {
				this.chestLocations.add(blockLocation.getBlock().getLocation());
				} //if
			} //if
		} //for
	} //loadChests
}
