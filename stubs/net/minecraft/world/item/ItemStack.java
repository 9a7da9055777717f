// Stand-in for Minecraft's ItemStack: item, count and enchantments, saved to a CompoundTag and back.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	/**
	 * Final, so a count never changes; the game's ItemStack has setCount, grow and shrink.
	 */
	private final int count;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
	public int getCount() { return m_41619_() ? 0 : count; }
	public boolean m_150930_(Item item) { return m_41720_() == item; }
	public boolean m_204117_(TagKey<Item> tag) { return tag.values().contains(BuiltInRegistries.f_257033_.m_7981_(m_41720_())); }
	public int m_41779_() { return m_41720_().m_8105_(this); }
	public void m_41666_(Level level, Entity entity, int slot, boolean selected) { m_41720_().m_6883_(this, level, entity, slot, selected); }

	/**
	 * Overwrites an earlier level, where the game's call appends a second entry.
	 */
	public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public Map<Enchantment, Integer> getEnchantments() { return enchantments; }

	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/**
	 * Writes an int Count and a top-level Enchantments compound, unlike the game's byte Count and
	 * enchantment list under tag.
	 */
	public CompoundTag m_41739_(CompoundTag tag) {
		tag.putString("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
		tag.m_128405_("Count", getCount());
		CompoundTag levels = new CompoundTag();
		enchantments.forEach((enchantment, level) -> levels.m_128405_(String.valueOf(BuiltInRegistries.f_256876_.m_7981_(enchantment)), level));
		tag.m_128365_("Enchantments", levels);
		return tag;
	}

	public static ItemStack m_41712_(CompoundTag tag) {
		Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(tag.getString("id")));
		if (item == null) return EMPTY;
		ItemStack stack = new ItemStack(item, tag.m_128451_("Count"));
		CompoundTag levels = tag.m_128469_("Enchantments");
		for (String id : levels.getAllKeys()) stack.m_41663_(BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(id)), levels.m_128451_(id));
		return stack;
	}

	@Override public String toString() { return getCount() + " " + m_41720_() + (enchantments.isEmpty() ? "" : " " + enchantments.values()); }
}
