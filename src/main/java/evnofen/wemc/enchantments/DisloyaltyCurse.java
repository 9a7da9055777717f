/*
 * Curse enchantment with no hook code of its own. m_6589_ returns true, m_6586_ returns 1, and
 * m_6081_ accepts only stacks whose item is a TridentItem. Because the check uses instanceof,
 * subclasses of TridentItem pass as well.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class DisloyaltyCurse extends Enchantment implements WemcHelper {
    public DisloyaltyCurse(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }


    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof TridentItem;
    }
}
