// Stand-in for the Minecraft server: starts the plugin that plugin.yml names; a typed line is an event.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Prints the line instead of running it and always returns false; Bukkit's server runs the
	 * command and reports whether it was found.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println("[console] " + line);
		return false;
	}

	// The plugins folder is "plugins", or the argument.
	public static void main(String[] args) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		File plugins = new File(args.length > 0 ? args[0] : "plugins");
		Server server = Bukkit.server = new Server();
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, description.get("name"));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Block sign = new Block(Material.AIR);
		// Each input line is "player verb rest"; only one sign block exists, and each sign line
		// replaces it.
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.split(" ", 3);
			Player p = players.computeIfAbsent(word[0], Player::new);
			switch (word[1]) {
			case "perm":
				p.permissions.add(word[2]);
				break;
			case "hold":
				String[] item = word[2].split(" ");
				p.getInventory().addItem(new ItemStack(Material.getMaterial(Integer.parseInt(item[0])), Integer.parseInt(item[1])));
				break;
			case "sign":
				sign = new Block(Material.SIGN_POST);
				Sign lines = (Sign) sign.getState();
				lines.setLine(0, word[2]);
				server.pluginManager.callEvent(new SignChangeEvent(sign, p, lines));
				if (sign.getType() != Material.AIR) {
					lines.update();
				}
				break;
			case "click":
			case "hit":
				server.pluginManager.callEvent(new PlayerInteractEvent(p, word[1].equals("hit") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, sign));
				break;
			case "break":
				server.pluginManager.callEvent(new BlockBreakEvent(sign, p));
				sign.breakNaturally();
			}
		}
		plugin.onDisable();
	}
}
