/*
 * Repeating task that turns the block under each toggled, online player into a light. Players are
 * stored as UUID strings. The timer starts in the constructor with no delay and a period of
 * options.updateRate ticks. On each pass every eligible block goes to a new TransformedBlock,
 * which does the swap and the timed restore.
 */
package me.cyrador.mylight.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.cyrador.mylight.MyLight;
import me.cyrador.mylight.objects.TransformedBlock;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LightManager extends BukkitRunnable {

	MyLight plugin;

	private List<String> players;
	private Material light;
	private int updateRate;

	public LightManager(MyLight instance) {
		plugin = instance;
		players = new ArrayList<>();
		light = Material.GLOWSTONE;

		updateRate = plugin.getCfg().getConfig().getInt("options.updateRate");
		// Scheduling here means the task is already running once the plugin builds this object,
		// even while the player list is empty.
		runTaskTimer(plugin, 0L, updateRate);
	}

	public Material getLight() {
		return light;
	}

	public List<String> getPlayers() {
		return players;
	}

	/**
	 * Duplicates are ignored, so the list holds each UUID at most once.
	 */
	public void addPlayer(Player p) {
		if (!players.contains(p.getUniqueId().toString())) {
			players.add(p.getUniqueId().toString());
		}
	}

	public void removePlayer(Player p) {
		if (players.contains(p.getUniqueId().toString())) {
			players.remove(p.getUniqueId().toString());
		}
	}

	public boolean containsPlayer(Player p) {
		return players.contains(p.getUniqueId().toString());
	}

	@Override
	public void run() {

		for(String uuid : getPlayers()) {
			Player p = Bukkit.getPlayer(UUID.fromString(uuid));
			// Offline players stay in the list but are skipped
			if (p == null)
				continue;

			if(containsPlayer(p)) {
				// The block directly below the player's feet: a player standing at y 65 on grass
				// lights the grass block at y 64.
				final Block b = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
				// Skips air, blocks that already hold the light, and a long list of containers,
				// redstone parts, rails and other special types. The name checks match substrings,
				// so DOOR covers every type whose name contains it. STATIONARY covers still water
				// and lava unless options.walkOnWater is true.
				if (b.getType().equals(Material.AIR)
						|| b.getType() == null
						|| b.getType().equals(getLight())
						|| (b.getType().name().contains("STATIONARY") && !plugin.getCfg().getConfig().getBoolean("options.walkOnWater"))
						|| b.getType().equals(Material.LADDER)
						|| b.getType().equals(Material.BEDROCK)
						|| b.getType().equals(Material.BED)
						|| b.getType().name().contains("BOAT")
						|| b.getType().name().contains("MINECART")
						|| b.getType().equals(Material.ANVIL)
						|| b.getType().equals(Material.ENCHANTMENT_TABLE)
						|| b.getType().equals(Material.BOOKSHELF)
						|| b.getType().name().contains("RAIL")
						|| b.getType().name().contains("CAKE")
						|| b.getType().name().contains("DOOR")
						|| b.getType().name().contains("FENCE")
						|| b.getType().equals(Material.BEACON)
						|| b.getType().name().contains("STAND")
						|| b.getType().name().contains("REDSTONE")
						|| b.getType().name().contains("SPAWNER")
						|| b.getType().equals(Material.SPONGE)
						|| b.getType().name().contains("PISTON")
						|| b.getType().name().contains("TRIPWIRE")
						|| b.getType().name().contains("FURNACE")
						|| b.getType().name().contains("SIGN")
						|| b.getType().name().contains("CHEST")
						|| b.getType().name().contains("BUTTON")
						|| b.getType().name().contains("PRESSURE")
						|| b.getType().name().contains("CAULDRON")
						|| b.getType().name().contains("BANNER")
						|| b.getType().name().contains("SEED")
						|| b.getType().name().contains("FLOWER")
						|| b.getType().equals(Material.WORKBENCH)
						|| b.getType().equals(Material.LEVER)
						|| b.getType().equals(Material.ENDER_PORTAL)
						|| b.getType().equals(Material.ENDER_PORTAL_FRAME)
						|| b.getType().equals(Material.DRAGON_EGG)
						|| b.getType().equals(Material.HOPPER)
						|| b.getType().equals(Material.DROPPER)
						|| b.getType().equals(Material.GLOWSTONE)) {
					continue;
				}
				// Water and lava, still or flowing, are lit only when options.walkOnWater is true.
				if (!plugin.getCfg().getConfig().getBoolean("options.walkOnWater") && (b.getType().equals(Material.WATER) || b.getType().equals(Material.LAVA))) {
					continue;
				}

				// Each pass makes a new TransformedBlock for each eligible player, each with its
				// own once-a-second countdown from options.stayFor.
				TransformedBlock transformedBlock = new TransformedBlock(plugin, b, plugin.getCfg().getConfig().getInt("options.stayFor"));
				transformedBlock.startProcess();
			}
		}
	}

}
