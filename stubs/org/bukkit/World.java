// Bukkit stand-in: dropped items move by their velocity each tick.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<Location, Block> blocks = new HashMap<>();
	final List<Item> items = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(new Location(this, x, y, z), l -> new Block(this, x, y, z)); }

	/**
	 * Only dropped items are searched in this stub; Bukkit also returns players and other entities
	 * in the box.
	 */
	public List<Entity> getNearbyEntities(Location l, double dx, double dy, double dz) {
		return items.stream().filter(i -> Math.abs(i.location.x - l.x) <= dx && Math.abs(i.location.y - l.y) <= dy && Math.abs(i.location.z - l.z) <= dz).map(Entity.class::cast).toList();
	}

	public Item dropItem(Location location, ItemStack itemStack) {
		Item item = new Item(location, itemStack);
		items.add(item);
		return item;
	}

	void tick() {
		items.removeIf(item -> !item.isValid());
		for (Item item : items) item.location = new Location(this, item.location.x + item.velocity.x, item.location.y + item.velocity.y, item.location.z + item.velocity.z);
	}
}
