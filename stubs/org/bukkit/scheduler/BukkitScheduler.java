// Stand-in for Bukkit's scheduler: each tick runs the timer tasks that are due, those started during the tick too.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {

	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long tick;

	void add(BukkitRunnable task, long delay) {
		task.next = tick + delay;
		tasks.add(task);
	}

	public void tick() {
		for (int i = 0; i < tasks.size(); i++) {
			BukkitRunnable task = tasks.get(i);
			if (task.next == tick) {
				task.next += task.period;
				task.run();
			}
		}
		tasks.removeIf(task -> task.next < 0);
		tick++;
	}
}
