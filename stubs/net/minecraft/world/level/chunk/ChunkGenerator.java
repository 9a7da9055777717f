// Stand-in for Minecraft's ChunkGenerator (no terrain is generated here).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
