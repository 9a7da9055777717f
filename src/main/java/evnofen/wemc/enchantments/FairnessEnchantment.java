/*
 * Sword enchantment whose m_7677_ gives the target a copy of the stack in the user's active hand,
 * placed in the same InteractionHand on the target; m_6586_ returns 1.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.util.WemcHelper;

public class FairnessEnchantment extends Enchantment implements WemcHelper {
    public FairnessEnchantment(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        // Uses the hand the user is currently using, so the target gets a copy of whatever that hand
        // holds, even an empty stack.
        InteractionHand hand = user.m_7655_();
        ItemStack stack = user.m_21120_(hand);

        // Non-living targets are skipped, but the super call still runs for them. Only the
        // m_41777_ result is passed, so the user's own stack object is never handed to the target.
        if (target instanceof LivingEntity) {
            ((LivingEntity) target).m_21008_(hand, stack.m_41777_());
        }
        super.m_7677_(user, target, level);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }
}
