// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public Vector toVector() { return new Vector(x, y, z); }
	/**
	 * Worlds are not compared here; Bukkit throws when the two locations' worlds differ.
	 */
	public double distance(Location o) { return Math.hypot(x - o.x, Math.hypot(y - o.y, z - o.z)); }
	public boolean equals(Object o) { return o instanceof Location && toString().equals(o.toString()); }
	public int hashCode() { return toString().hashCode(); }
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
