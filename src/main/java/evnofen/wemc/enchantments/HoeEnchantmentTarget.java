/*
 * Target that accepts an item when its m_7968_ stack carries ItemTags.f_271298_, the tag
 * DedicationEnchantment also checks.
 */
package evnofen.wemc.enchantments;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;

import evnofen.wemc.mixin.EnchantmentTargetMixin;

public class HoeEnchantmentTarget extends EnchantmentTargetMixin {
    @Override
    public boolean m_7454_(Item i) {
        return i.m_7968_().m_204117_(ItemTags.f_271298_);
    }
}
