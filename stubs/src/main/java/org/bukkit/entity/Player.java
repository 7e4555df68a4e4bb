// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<>();

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Only granted nodes count; Bukkit also applies defaults and operator status.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.held(); }
	public void updateInventory() { System.out.println("[" + name + "] inventory " + inventory); }
}
