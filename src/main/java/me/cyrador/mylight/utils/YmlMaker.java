package me.cyrador.mylight.utils;

import java.io.File;

import me.cyrador.mylight.MyLight;

import org.bukkit.configuration.file.YamlConfiguration;

public class YmlMaker {

	MyLight plugin;

	private String fileName;
	private File file;
	private YamlConfiguration config;

	public YmlMaker(MyLight instance, String fileName) {
		plugin = instance;
		this.fileName = fileName;
		this.file = new File(plugin.getDataFolder(), fileName);
	}

	// The bundled file is copied only when none is there, so an edited one is kept.
	public void saveDefaultConfig() {
		if (!file.exists()) {
			plugin.saveResource(fileName, false);
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(file);
		}
		return config;
	}
}
