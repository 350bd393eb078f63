/*
 * Plugin entry point: on enable it loads config.yml, builds the two managers, and wires the light
 * command and the block-break listener to them. LightManager then lights blocks under toggled
 * players on a timer. BlockLightManager remembers the former material of each lit block, and on
 * disable every block still lit is set back.
 */
package me.cyrador.mylight;

import java.util.logging.Level;

import me.cyrador.mylight.commands.LightCommand;
import me.cyrador.mylight.events.BreakBlockEvent;
import me.cyrador.mylight.internal.BlockLightManager;
import me.cyrador.mylight.internal.LightManager;
import me.cyrador.mylight.utils.YmlMaker;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;

public class MyLight extends JavaPlugin {

	private LightManager lightManager;
	private BlockLightManager blockLightManager;
	private YmlMaker cfg;

	@Override
	public void onEnable() {


		// Must come before the managers, because LightManager's constructor reads
		// options.updateRate from this config and starts its timer at once.
		cfg = new YmlMaker(this, "config.yml");
		cfg.saveDefaultConfig();

		lightManager = new LightManager(this);
		blockLightManager = new BlockLightManager(this);

		getCommand("light").setExecutor(new LightCommand(this));

		Bukkit.getPluginManager().registerEvents(new BreakBlockEvent(this),
				this);

	}

	@Override
	public void onDisable(){
		int i = 0;
		// Every block still tracked as a light gets back the material it had before it was lit.
		for(Block light : getBlockLightManager().getBlocks()) {
			getLogger().log(Level.INFO, "Removed Light: " + light.getType());
			light.setType(getBlockLightManager().getMaterial(light));
			i++;
		}

		getLogger().log(Level.INFO, "*** Removed a total of: " + i + " Light blocks ***");
	}


	public LightManager getLightManager() {
		return lightManager;
	}

	public BlockLightManager getBlockLightManager() {
		return blockLightManager;
	}

	public YmlMaker getCfg() {
		return cfg;
	}

}
