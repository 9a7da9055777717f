/*
 * Sword enchantment whose every m_7677_ call hands the target a new stack of Items.f_42594_
 * through m_19983_, sized by the level; m_6586_ returns 20.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class RocksEnchantment extends Enchantment implements WemcHelper {

    public RocksEnchantment(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        // The count is twice the level: level 1 gives 2 and level 20 gives 40. It runs for any
        // target, living or not, before the super call.
        ItemStack drops = new ItemStack(Items.f_42594_, (2 * level));
        target.m_19983_(drops);
        super.m_7677_(user, target, level);
    }

    @Override
    public int m_6586_() {
        return 20;
    }
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }
}
