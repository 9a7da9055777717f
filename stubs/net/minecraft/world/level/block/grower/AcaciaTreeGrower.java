// Stand-in for Minecraft's AcaciaTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AcaciaTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.ACACIA_LOG; }
}
