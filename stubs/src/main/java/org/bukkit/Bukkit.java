// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;
	private static final CommandSender console = new CommandSender() {};

	public static Server getServer() { return server; }
	/**
	 * Fixed empty sender, unlike Bukkit, which returns the server's console sender.
	 */
	public static CommandSender getConsoleSender() { return console; }
}
