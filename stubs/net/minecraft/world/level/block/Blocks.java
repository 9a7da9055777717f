// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block("air", false);
	public static final Block STONE = new Block("stone", true);
	public static final Block LAVA = new Block("lava", false);
	public static final Block OAK_LOG = new Block("oak_log", true);
	public static final Block SPRUCE_LOG = new Block("spruce_log", true);
	public static final Block JUNGLE_LOG = new Block("jungle_log", true);
	public static final Block ACACIA_LOG = new Block("acacia_log", true);
	public static final Block DARK_OAK_LOG = new Block("dark_oak_log", true);
	public static final Block f_50036_ = new Block("dead_bush", false);
}
