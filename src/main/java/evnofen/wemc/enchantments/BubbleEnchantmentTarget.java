/*
 * Target that accepts an item when its m_7968_ stack carries Wemc.BUBBLE_TAG.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.item.Item;

import evnofen.wemc.Wemc;
import evnofen.wemc.mixin.EnchantmentTargetMixin;

public class BubbleEnchantmentTarget extends EnchantmentTargetMixin {
    @Override
    public boolean m_7454_(Item i) {
        return i.m_7968_().m_204117_(Wemc.BUBBLE_TAG);
    }
}
