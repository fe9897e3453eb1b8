// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {

	public Vector velocity = new Vector(0, 0, 0);
	private ItemStack itemStack;
	private boolean valid = true;

	public Item(Location location, ItemStack itemStack) { this.location = location; this.itemStack = itemStack; }
	public boolean isValid() { return valid; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public ItemStack getItemStack() { return itemStack; }
	public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
	public void remove() { valid = false; }
	public String toString() { return itemStack + " at " + location; }
}
