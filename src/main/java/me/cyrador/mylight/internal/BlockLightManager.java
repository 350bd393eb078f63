/*
 * Registry of blocks currently turned into lights, keeping a list for membership and a map from
 * each block to the material it had before.
 */
package me.cyrador.mylight.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.cyrador.mylight.MyLight;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockLightManager {

	MyLight plugin;

	private List<Block> blocks;
	private Map<Block, Material> materials;
	private Material light;

	public BlockLightManager(MyLight instance) {
		plugin = instance;
		blocks = new ArrayList<>();
		materials = new HashMap<>();
		light = Material.GLOWSTONE;
	}

	public Material getLight() {
		return light;
	}

	public List<Block> getBlocks() {
		return blocks;
	}

	/**
	 * Returns null for a block that is not tracked.
	 */
	public Material getMaterial(Block b) {
		return materials.get(b);
	}

	/**
	 * A block already tracked keeps its first recorded material, so adding it again cannot replace
	 * the original with the light.
	 */
	public void addBlock(Block b, Material material) {
		if (!blocks.contains(b)) {
			blocks.add(b);
			materials.put(b, material);
		}
	}

	public void removeBlock(Block b) {
		if (blocks.contains(b)) {
			blocks.remove(b);
			materials.remove(b);
		}
	}

	public boolean containsBlock(Block b) {
		return blocks.contains(b);
	}
}
