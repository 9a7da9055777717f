// Stand-in for Minecraft's SpruceTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class SpruceTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.SPRUCE_LOG; }
}
