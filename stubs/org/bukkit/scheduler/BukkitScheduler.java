// Stand-in for the Bukkit 1.8.8 API: runs each task on the server thread once its delay in ticks has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long currentTick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
	}

	public void tick() {
		List<Runnable> due = tasks.remove(++currentTick);
		if (due != null)
			due.forEach(Runnable::run);
	}
}
