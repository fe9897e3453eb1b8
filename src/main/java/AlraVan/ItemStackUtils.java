/*
 * Builds an item stack from a material, amount and data value, then sets the given text as its
 * display name through its item meta.
 */
package AlraVan;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackUtils {

	public static ItemStack getItem(Material material, int amount, int data, String name) {
		ItemStack itemStack = new ItemStack(material, amount, (short) data);
		ItemMeta itemMeta = itemStack.getItemMeta();
		itemMeta.setDisplayName(name);
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	} //getItem
}
