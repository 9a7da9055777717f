// Stand-in for Minecraft's Block: solid or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final String id;
	private final boolean solid;
	private final BlockState defaultState = new BlockState(this);

	public Block(String id, boolean solid) {
		this.id = id;
		this.solid = solid;
	}

	public final BlockState m_49966_() { return defaultState; }
	public boolean isSolid() { return solid; }
	@Override public String toString() { return "minecraft:" + id; }
}
