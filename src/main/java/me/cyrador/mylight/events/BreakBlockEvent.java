/*
 * Stops players from breaking any block that BlockLightManager tracks as a light, so the block
 * still holds the light when its timer runs out.
 */
package me.cyrador.mylight.events;

import me.cyrador.mylight.MyLight;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakBlockEvent implements Listener {

	MyLight plugin;

	public BreakBlockEvent(MyLight instance) {
		plugin = instance;
	}

	/**
	 * HIGHEST priority makes this cancel run after listeners with lower priority.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBreak(BlockBreakEvent event) {

		Player p = event.getPlayer();
		Block b = event.getBlock();

		if (plugin.getBlockLightManager().containsBlock(b)) {
			p.sendMessage(ChatColor.RED + "That is a Light block!");
			event.setCancelled(true);
		}

	}

}
