// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	String[] lines = {"", "", "", ""};

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
	/**
	 * Gives null for non-signs; Bukkit returns a plain BlockState.
	 */
	public Object getState() { return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : null; }

	public boolean breakNaturally() {
		if (type == Material.AIR) {
			return false;
		}
		System.out.println("[world] " + type + " breaks and drops");
		type = Material.AIR;
		return true;
	}
}
