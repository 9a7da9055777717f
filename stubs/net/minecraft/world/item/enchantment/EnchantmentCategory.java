// Stand-in for Minecraft's EnchantmentCategory: the vanilla categories the mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

public enum EnchantmentCategory {
	ARMOR {
		@Override public boolean m_7454_(Item item) { return item instanceof ArmorItem; }
	},
	ARMOR_HEAD {
		@Override public boolean m_7454_(Item item) { return item instanceof ArmorItem armor && armor.getEquipmentSlot() == EquipmentSlot.HEAD; }
	},
	WEAPON {
		@Override public boolean m_7454_(Item item) { return item instanceof SwordItem; }
	},
	TRIDENT {
		@Override public boolean m_7454_(Item item) { return item instanceof TridentItem; }
	};

	public abstract boolean m_7454_(Item item);
}
