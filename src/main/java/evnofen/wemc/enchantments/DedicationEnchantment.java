/*
 * Enchantment limited to stacks tagged ItemTags.f_271298_, the same tag HoeEnchantmentTarget
 * checks; m_6586_ returns 1 and there is no hook code.
 */
package evnofen.wemc.enchantments;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class DedicationEnchantment extends Enchantment implements WemcHelper {

    public DedicationEnchantment(Rarity weight, EnchantmentCategory target, EquipmentSlot... slotTypes) {
        super(weight, target, slotTypes);
    }


    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // The test is on the tag rather than the item class, so any item in the tag qualifies.
        return stack.m_204117_(ItemTags.f_271298_);
    }


}
