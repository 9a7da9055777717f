// Stand-in for Minecraft's BootstapContext: where data generation registers an entry.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
	Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);
}
