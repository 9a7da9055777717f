/*
 * Armor enchantment with no hook code of its own. m_6586_ returns 1, and m_6081_ accepts a stack
 * only when its item is an ArmorItem or a subclass.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class SubscribeEnchantment extends Enchantment implements WemcHelper {


    public SubscribeEnchantment(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // The check goes by the item's class alone, so an ArmorItem for any slot passes.
        return stack.m_41720_() instanceof ArmorItem;
    }
}
