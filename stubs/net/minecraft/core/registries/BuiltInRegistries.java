// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * These start empty here; Minecraft's come filled with the game's entries.
 */
public class BuiltInRegistries {
	public static final Registry<EntityType<?>> f_256780_ = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")), null);
	public static final Registry<Enchantment> f_256876_ = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("enchantment")), null);
	public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_, null);
}
