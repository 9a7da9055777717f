// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
	public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

	private final Rarity rarity;
	public final EnchantmentCategory category;
	private final EquipmentSlot[] slots;

	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.rarity = rarity;
		this.category = category;
		this.slots = slots;
	}

	public Map<EquipmentSlot, ItemStack> getSlotItems(LivingEntity entity) {
		Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
		for (EquipmentSlot slot : slots) if (!entity.m_6844_(slot).m_41619_()) items.put(slot, entity.m_6844_(slot));
		return items;
	}

	public int m_6586_() { return 1; }
	public int m_6183_(int level) { return 1 + level * 10; }
	public int m_6175_(int level) { return m_6183_(level) + 5; }
	public float m_7335_(int level, MobType type) { return 0.0F; }
	public boolean m_6589_() { return false; }
	public boolean m_6081_(ItemStack stack) { return category.m_7454_(stack.m_41720_()); }
	public void m_7677_(LivingEntity attacker, Entity target, int level) {}
	public void m_7675_(LivingEntity victim, Entity attacker, int level) {}
}
