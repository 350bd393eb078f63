// Stand-in for Bukkit's Block: a view on the world at its coordinates, equal to any other block there.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {

	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return Bukkit.getServer().world.getOrDefault(this, Material.AIR);
	}

	public void setType(Material type) {
		Bukkit.getServer().world.put(this, type);
	}

	public Block getRelative(BlockFace face) {
		return new Block(x + face.x, y + face.y, z + face.z);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}
}
