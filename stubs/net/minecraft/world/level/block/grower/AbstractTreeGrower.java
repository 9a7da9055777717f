// Stand-in for Minecraft's AbstractTreeGrower: grows a plain trunk of its tree's log.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class AbstractTreeGrower {
	protected abstract Block log();

	/**
	 * A five-log column that never fails, where the game's grower can fail.
	 */
	public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState sapling, RandomSource random) {
		for (int y = 0; y < 5; y++) level.m_46597_(pos.above(y), log().m_49966_());
		return true;
	}
}
