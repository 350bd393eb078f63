// Stand-in for Bukkit's JavaPlugin: the name, data folder and commands that the stand-in Server gives it from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public String name;
	public File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	private final Logger logger = new Logger(null, null) {
		@Override
		public void log(LogRecord record) {
			Bukkit.getServer().out.println("[" + name + "] " + record.getMessage());
		}
	};

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * A missing resource is not checked, and a kept file gives no warning; Bukkit throws
	 * IllegalArgumentException for the first and logs a warning for the second.
	 */
	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			file.getParentFile().mkdirs();
			if (replace || !file.exists())
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Logger getLogger() {
		return logger;
	}
}
