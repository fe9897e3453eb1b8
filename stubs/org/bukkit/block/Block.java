// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private Chest state;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; state = type == Material.CHEST ? new Chest() : null; }
	/**
	 * Non-chest blocks give null here, whereas Bukkit returns a BlockState for every block.
	 */
	public Object getState() { return state; }
	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y, z + face.z); }
	public String toString() { return type + (state == null ? "" : " " + state.getInventory()); }
}
