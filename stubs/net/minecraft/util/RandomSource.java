// Stand-in for Minecraft's RandomSource: a seedable random source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random = new Random();

	public static RandomSource create() { return new RandomSource(); }
	public void setSeed(long seed) { random.setSeed(seed); }
	public int m_188503_(int bound) { return random.nextInt(bound); }
	public double nextDouble() { return random.nextDouble(); }
	public double triangle(double mode, double deviation) { return mode + deviation * (nextDouble() - nextDouble()); }
}
