// Stand-in for Minecraft's AzaleaTreeGrower.
package net.minecraft.world.level.block.grower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AzaleaTreeGrower extends AbstractTreeGrower {
	@Override protected Block log() { return Blocks.OAK_LOG; }
}
