// Stand-in for Minecraft's JungleTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class JungleTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.JUNGLE_LOG; }
}
