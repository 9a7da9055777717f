/*
 * Enchantment that accepts only stacks matching one of three Items constants through m_150930_;
 * m_6586_ returns 1.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class BubbleEnchantment extends Enchantment implements WemcHelper {

    public BubbleEnchantment(Rarity weight, EnchantmentCategory target, EquipmentSlot... slotTypes) {
        super(weight, target, slotTypes);
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Any single match is enough, and the checks stop at the first true one.
        return stack.m_150930_(Items.f_42713_) || stack.m_150930_(Items.f_42717_) || stack.m_150930_(Items.f_42411_);
    }
    @Override
    public int m_6586_() {
        return 1;
    }

}
