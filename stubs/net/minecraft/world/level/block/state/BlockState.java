// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {
	public boolean is(Block block) { return getBlock == block; }
	public boolean isSolid() { return getBlock.isSolid(); }
}
