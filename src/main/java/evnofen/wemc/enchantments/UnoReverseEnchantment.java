/*
 * Shield enchantment with no hook code of its own. m_6586_ returns 1, and m_6081_ accepts a stack
 * only when its item is a ShieldItem or a subclass, the same test ShieldEnchantmentTarget applies
 * to an item's m_7968_ stack.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class UnoReverseEnchantment extends Enchantment implements WemcHelper {

    public UnoReverseEnchantment(Rarity weight, EnchantmentCategory target, EquipmentSlot... slotTypes) {
        super(weight, target, slotTypes);
    }


    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ShieldItem;
    }


}
