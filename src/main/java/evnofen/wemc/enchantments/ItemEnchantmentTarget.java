/*
 * Target that accepts an item whenever the m_41720_ result of its m_7968_ stack is non-null, since
 * any such value is an Item.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.item.Item;

import evnofen.wemc.mixin.EnchantmentTargetMixin;

public class ItemEnchantmentTarget extends EnchantmentTargetMixin {
    @Override
    public boolean m_7454_(Item i) {
        return i.m_7968_().m_41720_() instanceof Item;
    }
}
