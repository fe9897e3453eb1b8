// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {

	private final Inventory inventory = new Inventory(36);
	public GameMode gameMode = GameMode.SURVIVAL;

	public Player(Location location) { this.location = location; }
	public Inventory getInventory() { return inventory; }
	public GameMode getGameMode() { return gameMode; }
	public void sendMessage(String message) { System.out.println(message); }
	/**
	 * Always false here; Bukkit checks permissions and operator status.
	 */
	public boolean hasPermission(String permission) { return false; }
}
