/*
 * Handles the light command by toggling the sending player in or out of LightManager's list of lit
 * players, then telling them the new state.
 */
package me.cyrador.mylight.commands;

import me.cyrador.mylight.MyLight;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LightCommand implements CommandExecutor {

	MyLight plugin;

	public LightCommand(MyLight instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command,
			String label, String[] args) {

		// Senders that are not players are refused with false and get no message.
		if (!(commandSender instanceof Player))
			return false;

		Player p = (Player) commandSender;
		if (!p.hasPermission("mylight.light")) {
			p.sendMessage(ChatColor.RED + "You don't have permission to do that!");
			return false;
		}

		// Read before the toggle, so true means the player has just been switched off and the
		// message below says off.
		boolean enabled = plugin.getLightManager().containsPlayer(p);
		if (enabled) {
			plugin.getLightManager().removePlayer(p);
		} else {
			plugin.getLightManager().addPlayer(p);
		}

		p.sendMessage(ChatColor.GRAY
				+ "You have toggled your "
				+ ChatColor.AQUA
				+ "Light"
				+ ChatColor.GRAY
				+ ": "
				+ (enabled ? ChatColor.DARK_RED + "off" : ChatColor.DARK_GREEN
						+ "on") + ChatColor.RESET);

		return true;
	}

}
