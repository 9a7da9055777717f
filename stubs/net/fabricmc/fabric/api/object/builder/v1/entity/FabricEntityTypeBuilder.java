// Stand-in for Fabric API's FabricEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class FabricEntityTypeBuilder<T extends Entity> {
	private final MobCategory category;
	private final EntityType.EntityFactory<T> factory;
	private EntityDimensions dimensions = EntityDimensions.m_20398_(-1.0F, -1.0F);
	private int trackRange;
	private int updateRate;

	private FabricEntityTypeBuilder(MobCategory category, EntityType.EntityFactory<T> factory) {
		this.category = category;
		this.factory = factory;
	}

	public static <T extends Entity> FabricEntityTypeBuilder<T> create(MobCategory category, EntityType.EntityFactory<T> factory) {
		return new FabricEntityTypeBuilder<>(category, factory);
	}

	public FabricEntityTypeBuilder<T> trackRangeBlocks(int blocks) {
		trackRange = blocks;
		return this;
	}

	public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
		updateRate = rate;
		return this;
	}

	public FabricEntityTypeBuilder<T> dimensions(EntityDimensions dimensions) {
		this.dimensions = dimensions;
		return this;
	}

	/**
	 * Track range and update rate are stored but not passed on here; Fabric API's build puts both
	 * into the entity type.
	 */
	public EntityType<T> build() {
		return new EntityType<>(factory, category, dimensions);
	}
}
