// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;

public enum Material {
	/**
	 * Holds only five of Bukkit's materials.
	 */
	AIR(0), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264), MONSTER_EGG(383);

	private final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) { return Arrays.stream(values()).filter(m -> m.id == id).findFirst().orElse(null); }
}
