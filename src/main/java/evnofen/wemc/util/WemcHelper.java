package evnofen.wemc.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import evnofen.wemc.Wemc;

/**
 * Implementers override only the hooks they need; each default contributes nothing to the damage
 * calculation.
 */
public interface WemcHelper {
    /**
    * Use this method to add damage to the combat formula, the level that gets passed in is the
    * level of the enchantment.
    *
    * @param pTarget the monster that is being attacked
    * @param pLevel the level of the enchantment
    * @return the damage amount that was added in
    * */
    default float getEntityAttackDamage(Entity pTarget, float pLevel) {
        // Zero is the neutral value because the result is added to the already calculated damage.
        return 0.0F;
    }

    /**
    * Use this method to add damage bonuses to multipliers
    *
    * @param pStack the itemstack that is giving the damage modifier
    * @param pTarget the monster that is being attacked
    * @return the damage amount increase
    * */
    default float getEntityAttackDamageHelper(ItemStack pStack,Entity pTarget) {
        // Zero leaves the multiplier bonus unchanged for implementers that do not override this.
        return 0.0F;
    }

    /**
    * Use this method to get the level of the Knockbad enchantment on an item
    *
    * @param stack the item that has the enchantment on it
    * @return the level of the enchantment
    * */
    static int getKnockbad(ItemStack stack){
        // Static, so implementers cannot override it; the level is always read for Wemc.KNOCKBAD.
        return EnchantmentHelper.m_44843_(Wemc.KNOCKBAD,stack);
    }
}
