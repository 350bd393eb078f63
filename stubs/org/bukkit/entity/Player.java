// Stand-in for Bukkit's Player: an op holds every permission, any other none; messages print as [NAME] message.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final UUID id;
	private Location location = new Location(0.5, 1, 0.5);

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
		this.id = UUID.nameUUIDFromBytes(name.getBytes());
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/**
	 * The permission name is ignored; Bukkit checks the named permission, not only op status.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
}
