// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent ARROW_HIT = create("entity.arrow.hit");
	public static final SoundEvent f_11877_ = create("entity.egg.throw");
	public static final SoundEvent f_12514_ = create("item.trident.hit");
	public static final SoundEvent f_12279_ = create("entity.player.swim");
	// (?) which 1.17 sound this is was not confirmed; the id is a guess
	public static final SoundEvent f_144074_ = create("item.bone_meal.use");

	private static SoundEvent create(String id) {
		return SoundEvent.m_262824_(new ResourceLocation(id));
	}
}
