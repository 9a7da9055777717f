// Stand-in for Minecraft's DarkOakTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Grows from a single sapling here; the game's dark oak needs a 2×2 of saplings.
 */
public class DarkOakTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.DARK_OAK_LOG; }
}
