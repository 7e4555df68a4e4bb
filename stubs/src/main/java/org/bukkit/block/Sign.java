// Stand-in for the Bukkit API.
package org.bukkit.block;

public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }

	/**
	 * Returns nothing and prints the lines, unlike Bukkit.
	 */
	public void update() {
		block.lines = lines.clone();
		System.out.println("[sign] " + String.join(" | ", lines));
	}
}
