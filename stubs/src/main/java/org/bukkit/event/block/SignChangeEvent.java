// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

/**
 * Has no cancel flag, unlike Bukkit's cancellable event.
 */
public class SignChangeEvent {
	private final Block block;
	private final Player player;
	private final Sign lines;

	public SignChangeEvent(Block block, Player player, Sign lines) {
		this.block = block;
		this.player = player;
		this.lines = lines;
	}

	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	public String getLine(int index) { return lines.getLine(index); }
	public void setLine(int index, String line) { lines.setLine(index, line); }
}
