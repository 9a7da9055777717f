/*
 * Enchantment with no hook code, and unlike the others it does not implement WemcHelper; m_6175_
 * returns 1 for every level.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class YeetEnchantment extends Enchantment {

    public YeetEnchantment(Rarity weight, EnchantmentCategory target, EquipmentSlot... slotTypes) {
        super(weight, target, slotTypes);
    }


    @Override
    public int m_6175_(int level) {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // True for any non-null m_41720_ result, so every such stack passes.
        return stack.m_41720_() instanceof Item;
    }


}
