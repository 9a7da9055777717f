/*
 * Target that accepts an item when the item from its m_7968_ stack is a ShieldItem or a subclass.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

import evnofen.wemc.mixin.EnchantmentTargetMixin;

public class ShieldEnchantmentTarget extends EnchantmentTargetMixin {
    @Override
    public boolean m_7454_(Item i) {
        return i.m_7968_().m_41720_() instanceof ShieldItem;
    }
}
