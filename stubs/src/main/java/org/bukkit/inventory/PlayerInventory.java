// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
	private final Map<Material, Integer> items = new LinkedHashMap<>();

	public boolean contains(Material type, int amount) { return items.getOrDefault(type, 0) >= amount; }

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (stack.type != Material.AIR) {
				items.merge(stack.type, stack.amount, Integer::sum);
			}
		}
	}

	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.computeIfPresent(stack.type, (type, n) -> Math.max(0, n - stack.amount));
		}
	}

	/**
	 * The first material added counts as held, not Bukkit's selected hotbar slot.
	 */
	public ItemStack held() { return new ItemStack(items.keySet().stream().findFirst().filter(type -> contains(type, 1)).orElse(Material.AIR)); }
	public String toString() { return items.toString(); }
}
