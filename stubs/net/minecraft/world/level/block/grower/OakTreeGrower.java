// Stand-in for Minecraft's OakTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class OakTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.OAK_LOG; }
}
