// Stand-in for Minecraft's Explosion: where, how strong and who caused it (nothing is broken here).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record Explosion(@Nullable Entity source, double x, double y, double z, float radius) {
}
