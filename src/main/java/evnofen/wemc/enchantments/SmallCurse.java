/*
 * Curse enchantment with no hook code and no m_6081_ override. m_6589_ returns true and m_6586_
 * returns 1, so the items it applies to depend on the base class and the EnchantmentCategory
 * passed in.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class SmallCurse extends Enchantment implements WemcHelper {
    public SmallCurse(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public boolean m_6589_() {
        return true;
    }

    @Override
    public int m_6586_() {
        return 1;
    }
}
