/*
 * Registers two entity types, thrown_tool and bubble, in static field initializers with the Fabric
 * builder. Both use the MISC category, a 64-block tracking range and an update rate of 20. Their
 * sizes are 0.5 by 0.5 and 1.5 by 1.5.
 */
package evnofen.wemc.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class WemcEntities {
	public static final EntityType<ThrownToolEntity> THROWN_TOOL = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("wemc", "thrown_tool"),
			FabricEntityTypeBuilder.create(MobCategory.MISC, ThrownToolEntity::new).trackRangeBlocks(64).trackedUpdateRate(20)
					.dimensions(EntityDimensions.m_20398_(0.5F, 0.5F)).build());

	public static final EntityType<BubbleEntity> BUBBLE = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("wemc", "bubble"),
			FabricEntityTypeBuilder.create(MobCategory.MISC, BubbleEntity::new).trackRangeBlocks(64).trackedUpdateRate(20)
					.dimensions(EntityDimensions.m_20398_(1.5F, 1.5F)).build());

	/**
	 * The body is empty. Calling it loads the class, and loading runs the static registrations
	 * above.
	 */
	public static void init() {
	}
}
