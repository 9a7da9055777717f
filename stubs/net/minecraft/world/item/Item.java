// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	private final int maxStackSize;
	private final int maxDamage;

	/**
	 * Fire resistance, rarity, food and crafting remainder are dropped here, while the game's Item
	 * keeps each from Properties.
	 */
	public Item(Properties properties) {
		maxStackSize = properties.maxStackSize;
		maxDamage = properties.maxDamage;
	}

	public ItemStack m_7968_() { return new ItemStack(this); }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public int m_6473_() { return 0; }
	public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }
	public int m_8105_(ItemStack stack) { return 0; }
	@Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

	public static class Properties {
		private int maxStackSize = 64;
		private int maxDamage;
		private boolean fireResistant;

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties m_41486_() {
			fireResistant = true;
			return this;
		}
	}
}
