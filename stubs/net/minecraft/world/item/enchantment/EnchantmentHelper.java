// Stand-in for Minecraft's EnchantmentHelper: reads enchantment levels and runs enchantment visitors.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	// Package-private in the game; public here so that the mod's mixin, which names it, compiles.
	@FunctionalInterface
	public interface EnchantmentVisitor {
		void m_44944_(Enchantment enchantment, int level);
	}

	private static void m_44850_(EnchantmentVisitor visitor, ItemStack stack) {
		if (!stack.m_41619_()) stack.getEnchantments().forEach(visitor::m_44944_);
	}

	private static void runIterationOnInventory(EnchantmentVisitor visitor, Iterable<ItemStack> stacks) {
		for (ItemStack stack : stacks) m_44850_(visitor, stack);
	}

	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.m_41619_() ? 0 : stack.getEnchantments().getOrDefault(enchantment, 0);
	}

	public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
		return enchantment.getSlotItems(entity).values().stream().mapToInt(stack -> m_44843_(enchantment, stack)).max().orElse(0);
	}

	public static float m_44833_(ItemStack stack, MobType type) {
		float[] bonus = {0.0F};
		m_44850_((enchantment, level) -> bonus[0] += enchantment.m_7335_(level, type), stack);
		return bonus[0];
	}

	public static void m_44823_(LivingEntity victim, Entity attacker) {
		if (victim != null) runIterationOnInventory((enchantment, level) -> enchantment.m_7675_(victim, attacker, level), victim.getAllSlots());
	}

	/**
	 * Visits each slot once; the game's helper also visits a player attacker's main-hand item
	 * again.
	 */
	public static void m_44896_(LivingEntity attacker, Entity target) {
		if (attacker != null) runIterationOnInventory((enchantment, level) -> enchantment.m_7677_(attacker, target, level), attacker.getAllSlots());
	}
}
