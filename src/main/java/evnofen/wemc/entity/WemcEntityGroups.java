/*
 * Holds one shared MobType constant, created once when the class loads.
 */
package evnofen.wemc.entity;

import net.minecraft.world.entity.MobType;

public class WemcEntityGroups {
	public static final MobType SQUIDWARD = new MobType();
}
