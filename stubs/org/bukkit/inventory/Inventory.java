// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {

	private final ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public ItemStack[] getContents() { return slots; }
	public String toString() { return Arrays.stream(slots).filter(Objects::nonNull).toList().toString(); }

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack rest = new ItemStack(items[i]);
			// Slots fill in index order; Bukkit tops up partial stacks before using empty slots.
			for (int s = 0; s < slots.length && rest.amount > 0; s++) {
				if (slots[s] == null) (slots[s] = new ItemStack(rest)).amount = 0;
				if (!slots[s].isSimilar(rest)) continue;
				int moved = Math.min(rest.amount, 64 - slots[s].amount);
				slots[s].amount += moved;
				rest.amount -= moved;
			}
			if (rest.amount > 0) left.put(i, rest);
		}
		return left;
	}
}
