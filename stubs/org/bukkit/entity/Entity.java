// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public abstract class Entity {

	public Location location;

	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
}
