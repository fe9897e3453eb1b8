// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

	private long wait, period;

	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) { return runTaskTimer(plugin, delay, 0); }

	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.tasks.add(this);
		return this;
	}

	/**
	 * Unlike Bukkit, cancelling an unscheduled task does not throw.
	 */
	public void cancel() { Bukkit.tasks.remove(this); }

	public void tick() {
		if (--wait > 0) return;
		if (period > 0) wait = period; else cancel();
		run();
	}
}
