// Bukkit stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Bukkit also defines UP, DOWN and diagonal faces.
	 */
	NORTH(0, -1), SOUTH(0, 1), EAST(1, 0), WEST(-1, 0);

	public final int x, z;

	BlockFace(int x, int z) { this.x = x; this.z = z; }
}
