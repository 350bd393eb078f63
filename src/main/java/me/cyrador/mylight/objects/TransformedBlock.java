/*
 * Turns one block into the light material, records it with BlockLightManager, and counts down once
 * a second to put the former material back.
 */
package me.cyrador.mylight.objects;

import me.cyrador.mylight.MyLight;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class TransformedBlock extends BukkitRunnable {

	MyLight plugin;

	private Material blockMaterial;
	private Block block;
	private Block lightBlock;
	private Material light;
	private int timer;
	private int timerLeft;

	public TransformedBlock(MyLight instance, Block block, int timer) {
		plugin = instance;
		this.timer = timer;
		this.block = block;
		this.blockMaterial = block.getType();
		this.lightBlock = block;
	}

	public void startProcess() {
		this.timerLeft = timer;

		this.light = plugin.getLightManager().getLight();

		// A block that already holds the light is left alone and no timer starts, so nothing is
		// recorded or restored for it.
		if (blockMaterial.equals(light))
			return;

		lightBlock.setType(light);
		plugin.getBlockLightManager().addBlock(lightBlock, blockMaterial);

		this.runTaskTimer(plugin, 0L, 20L);
	}

	@Override
	public void run() {

		// The first run fires at once, so with timer 3 the runs at ticks 0, 20 and 40 leave 2, 1
		// and 0, and the block reverts about two seconds after it was lit.
		timerLeft--;

		if (timerLeft <= 0) {
			// The original material comes back only if the block still holds the light. Either way
			// the block is no longer tracked.
			plugin.getBlockLightManager().removeBlock(lightBlock);
			if (lightBlock.getType().equals(light)) {
				lightBlock.setType(blockMaterial);
				this.cancel();
			} else {
				this.cancel();
			}
		}
	}

	public Material getBlockMaterial() {
		return blockMaterial;
	}

	public Block getBlock() {
		return block;
	}

	public int getTimer() {
		return timer;
	}

	public void stop() {
		this.cancel();
	}
}
