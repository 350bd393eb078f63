// Stand-in for the Minecraft server: one world, its players, the plug-in of plugin.yml, and one typed line an action.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<Block, Material> world = new HashMap<>();
	public PrintStream out = System.out;
	final Map<String, Player> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(folder, "plugins/" + plugin.name);
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> plugin.commands.put(name, new Command(command.get("usage"))));
		plugin.onEnable();
	}

	// Returns false once the line was stop.
	public boolean run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "":
			break;
		case "join":
			players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op")));
			break;
		case "tp":
			players.get(w[1]).teleport(new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			break;
		case "set":
			block(w, 1).setType(Material.valueOf(w[4]));
			break;
		case "get":
			out.println(block(w, 1).getType());
			break;
		case "break":
			BlockBreakEvent event = new BlockBreakEvent(block(w, 2), players.get(w[1]));
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				event.getBlock().setType(Material.AIR);
			break;
		case "tick":
			for (int i = Integer.parseInt(w[1]); i > 0; i--)
				scheduler.tick();
			break;
		case "stop":
			// Only onDisable runs here; Bukkit, when disabling a plug-in, also cancels its
			// scheduled tasks and unregisters its listeners.
			plugin.onDisable();
			return false;
		default:
			CommandSender sender = w[0].equals("console") ? out::println : players.get(w[0]);
			String label = w[1].substring(1);
			// A label with no command gives null here and the call fails, whereas Bukkit answers a
			// player with an unknown-command message.
			plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
		}
		return true;
	}

	private Block block(String[] w, int at) {
		return new Block(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				if (!server.run(in.nextLine()))
					return;
			} catch (Exception e) {
				server.out.println(e);
			}
		}
	}
}
