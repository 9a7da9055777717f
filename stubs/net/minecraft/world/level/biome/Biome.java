// Stand-in for Minecraft's Biome (what a biome is tagged with lives in its holder).
package net.minecraft.world.level.biome;

public class Biome {
}
