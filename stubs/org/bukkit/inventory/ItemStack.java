// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	final Material type;
	int amount;
	ItemMeta meta;

	/**
	 * The data value is ignored; Bukkit keeps it as durability.
	 */
	public ItemStack(Material type, int amount, short data) { this.type = type; this.amount = amount; }
	public ItemStack(ItemStack stack) { this(stack.type, stack.amount, (short) 0); meta = stack.meta; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public boolean isSimilar(ItemStack o) { return type == o.type && String.valueOf(meta).equals(String.valueOf(o.meta)); }
	public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta); }
}
