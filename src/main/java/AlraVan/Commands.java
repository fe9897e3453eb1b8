/*
 * Handles the alravan command for senders with the alravan.admin permission. No arguments lists
 * the usage, "reload" rebuilds the configuration and magnet task through Main, and "give <player>
 * <amount>" hands an online player chests named by the configured ItemName, dropping any that do
 * not fit.
 */
package AlraVan;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("alravan")) {
			// Senders without the permission get no reply. Each argument pattern below is checked
			// on its own, so input with the wrong argument count or keyword does nothing.
			if(sender.hasPermission("alravan.admin")) {
				if(args.length == 0) {
					sender.sendMessage("§7/alravan give <player> <amount> §8| §9Give Table's");
					sender.sendMessage("§7/alravan reload §8| §9Reload the configuration");
				} //if
				
				if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading the configuration..");
					Main.getInstance().reload(true);
					sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading complete.");					
				} //if
				
				if(args.length == 3 && args[0].equalsIgnoreCase("give")) {
					String playerName = args[1];
					String amountValue = args[2];
					int amount;
					
					// A non-integer such as "ten" is echoed back, and the command stops before any
					// player lookup.
					try {
						amount = Integer.parseInt(amountValue);
					}catch(Exception e) {
						sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + amountValue + " §7is not a valid number");
						return false;
					} //try
					
					// Only an exact name of a player who is online matches. Offline or partial
					// names end here.
					Player player = Bukkit.getPlayerExact(playerName);
					if(player == null) {
						sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName + " §7is not online!");
						return false;
					} //if
					
					// addItem returns the stacks that did not fit. Each one is dropped at the
					// player's location, so no part of the amount is lost.
					Map<Integer, ItemStack> lostItems = player.getInventory().addItem(ItemStackUtils.getItem(Material.CHEST, amount, 0, Main.getInstance().getConfiguration().getMessage("ItemName")));
					if(!lostItems.isEmpty()) {
						for(ItemStack itemStack : lostItems.values()) {
							player.getWorld().dropItem(player.getLocation(), itemStack);
						} //for
					} //if
					sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName + " §7received §6" + amountValue + "x §7( " + Main.getInstance().getConfiguration().getMessage("ItemName") + " §7)");
				} //if
			} //if
		} //if
		return false;
	}

}
