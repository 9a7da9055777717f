// Stand-in for Minecraft's Mob: the vanilla mobs a run spawns, grown up or baby.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private boolean baby;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public void setBaby(boolean baby) { this.baby = baby; }
	@Override public boolean m_6162_() { return baby; }
}
