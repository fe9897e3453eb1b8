/*
 * Runs a two-tick timer that pulls dropped items near each logged magnet chest toward it and
 * stores those that get close. It also listens to placing, breaking and explosions, so logged
 * chests are recorded or removed and drop as the named item together with their contents. All
 * shared state lives in Configuration, reached through Main.
 */
package AlraVan;

import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class MagnetChestHandler implements Listener{
	
	/**
	 * Kept so that Main.reload can cancel it before a new handler starts another timer.
	 */
	private BukkitTask task;
	
	public MagnetChestHandler() {
		this.task = new BukkitRunnable() {
			
			// Read once when the task is built, so a changed radius takes effect only after a
			// reload.
			int radius = Main.getInstance().getConfiguration().getValue("MagnetRadius");
			
			@Override
			public void run() {
				for(Location location : Main.getInstance().getConfiguration().getChestLocations()) {
					// Half-extents of radius give a box, so radius 5 searches 10 blocks across,
					// centred on the stored block corner.
					for(Entity entity : location.getWorld().getNearbyEntities(location, radius, radius, radius)) {
						if(entity instanceof Item) {
							Item item = (Item) entity;
							if(item.isValid()) {
								// The vector from chest to item, multiplied by -0.015, points back
								// at the chest. An item 4 blocks away gets speed 0.06, and it
								// slows as it nears.
								item.setVelocity(item.getLocation().toVector().subtract(location.toVector()).multiply(-0.015));
								
								if(item.getLocation().distance(location) < 0.7) {
									if(location.getBlock().getState() instanceof Chest) {
										Chest chest = (Chest) location.getBlock().getState();
										Map<Integer, ItemStack> leftItems = chest.getInventory().addItem(item.getItemStack());
										// Leftovers are summed and written back to the entity. For
										// example, 20 items arriving with room for 5 leaves 15 on
										// the ground. A full fit removes the entity.
										if(!leftItems.isEmpty()) {
											int leftAmount = 0;
											for(ItemStack itemStack : leftItems.values()) {
												leftAmount += itemStack.getAmount();
											}
											ItemStack itemStack = item.getItemStack();
											itemStack.setAmount(leftAmount);
											item.setItemStack(itemStack);
										} else {
											item.remove();
										} //else
									} //if
								} //if
							} //if
						} //if
					} //for
				} //for
			} //run
		}.runTaskTimer(Main.getInstance(), 2 , 2);
	} //MagnetChestHandler
	
	public BukkitTask getTask() {
		return task;
	}

	@EventHandler(ignoreCancelled = true)
	public void placeMagnetChest(BlockPlaceEvent e) {
		ItemStack itemStack = e.getItemInHand();
		if(e.getBlock().getType() == Material.CHEST) {
			// A chest named exactly like ItemName is logged and returns before the neighbour
			// check, so named chests may sit beside logged ones.
			if(itemStack != null && itemStack.hasItemMeta() && itemStack.getItemMeta().getDisplayName().equals(Main.getInstance().getConfiguration().getMessage("ItemName"))) {
				Main.getInstance().getConfiguration().logChest(e.getBlock());
				return;
			} //if
			// Any other chest placed next to a logged chest on the four horizontal sides is
			// cancelled.
			for(BlockFace blockFace : new BlockFace[] { BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST }) {
				Block block = e.getBlock().getRelative(blockFace);
				if(Main.getInstance().getConfiguration().isChest(block)) {
					e.setCancelled(true);
				} //if
			} //for
		} //if
	} //placeMagnetChest

	@EventHandler(ignoreCancelled = true)
	public void breakMagnetChest(BlockBreakEvent e) {
		if(e.getBlock().getType() == Material.CHEST) {
			boolean removed = Main.getInstance().getConfiguration().unlogChest(e.getBlock());
			if(removed) {
				// Cancelling stops the normal break drops. Contents are dropped first because
				// dropContents reads the block as a chest. The block then becomes air, and a named
				// chest drops unless the player is in creative mode.
				e.setCancelled(true);
				dropContents(e.getBlock());
				e.getBlock().setType(Material.AIR);
				if(e.getPlayer().getGameMode() != GameMode.CREATIVE) {
					e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), ItemStackUtils.getItem(Material.CHEST, 1, 0, Main.getInstance().getConfiguration().getMessage("ItemName")));
				} //if
			} //if
		} //if
	} //breakMagnetChest
	
	@EventHandler(ignoreCancelled = true)
	public void explodeMagnetChest(BlockExplodeEvent e) {
		for(int i=0;i<e.blockList().size();i++) {
			Block block = e.blockList().get(i);
			if(block.getType() == Material.CHEST) {
				boolean removed = Main.getInstance().getConfiguration().unlogChest(block);
				if(removed) {
					// Removing the block from the list keeps the explosion from destroying it with
					// normal drops. It is then handled like a break and always drops the named
					// chest.
					e.blockList().remove(block);
					// the next block has shifted into this index
					i--;
					dropContents(block);
					block.setType(Material.AIR);
					block.getWorld().dropItem(block.getLocation(), ItemStackUtils.getItem(Material.CHEST, 1, 0, Main.getInstance().getConfiguration().getMessage("ItemName")));
				} //if
			} //if
		} //for
	} //explodeMagnetChest
	
	@EventHandler(ignoreCancelled = true)
	public void explodeMagnetChest(EntityExplodeEvent e) {
		for(int i=0;i<e.blockList().size();i++) {
			Block block = e.blockList().get(i);
			if(block.getType() == Material.CHEST) {
				boolean removed = Main.getInstance().getConfiguration().unlogChest(block);
				if(removed) {
					e.blockList().remove(block);
					// the next block has shifted into this index
					i--;
					dropContents(block);
					block.setType(Material.AIR);
					block.getWorld().dropItem(block.getLocation(), ItemStackUtils.getItem(Material.CHEST, 1, 0, Main.getInstance().getConfiguration().getMessage("ItemName")));
				} //if
			} //if
		} //for
	} //explodeMagnetChest
	
	private void dropContents(Block block) {
		// Empty slots come back as null and are skipped. Callers check that the block is a chest
		// before this cast.
		for(ItemStack itemStack : ((Chest) block.getState()).getInventory().getContents()) {
			if(itemStack != null) {
				block.getWorld().dropItem(block.getLocation(), itemStack);
			} //if
		} //for
	} //dropContents
}
