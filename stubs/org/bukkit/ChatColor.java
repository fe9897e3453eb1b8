// Bukkit stand-in.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, the code letter is not lowercased.
		return text.replaceAll(altColorChar + "(?=[0-9A-FK-ORXa-fk-orx])", "§");
	}
}
