// Stand-in for Bukkit's BukkitRunnable: a timer task on the stand-in server's scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	long next = -1, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		Bukkit.getScheduler().add(this, delay);
	}

	public void cancel() {
		next = -1;
	}
}
