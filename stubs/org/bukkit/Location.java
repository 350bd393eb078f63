// Stand-in for Bukkit's Location: a point in the stand-in server's one world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
