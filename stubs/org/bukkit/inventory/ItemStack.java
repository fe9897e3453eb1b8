// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	final Material type;
	int amount;
	final short data;
	ItemMeta meta;

	public ItemStack(Material type, int amount, short data) { this.type = type; this.amount = amount; this.data = data; }
	public ItemStack(ItemStack stack) { this(stack.type, stack.amount, stack.data); meta = stack.meta; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public boolean isSimilar(ItemStack o) { return type == o.type && data == o.data && String.valueOf(meta).equals(String.valueOf(o.meta)); }
	public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta); }
}
