// Stand-in for Minecraft's Enchantments: the vanilla enchantment the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
	/**
	 * Keeps the base costs; the game's knockback starts at 5, plus 20 per level.
	 */
	public static final Enchantment f_44980_ = Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation("knockback"),
			new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
				@Override public int m_6586_() { return 2; }
			});
}
