/*
 * Adds to EnchantmentHelper a sum of getEntityAttackDamage over each enchantment that the shadowed
 * m_44850_ visits on a stack. EnchantMixin mixes WemcHelper into every Enchantment, which is what
 * lets the cast in the visitor hold.
 */
package evnofen.wemc.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import evnofen.wemc.util.WemcHelper;

@Mixin(EnchantmentHelper.class)
public class EnchantHelpMixin implements WemcHelper {
    @Shadow
    private static void m_44850_(EnchantmentHelper.EnchantmentVisitor consumer, ItemStack stack) {}

    @Override
    public float getEntityAttackDamageHelper(ItemStack stack, Entity entity) {
        // Starts at 0, so a stack with nothing visited gives 0; for example, two enchantments
        // returning 1.5 and 2.0 sum to 3.5.
        MutableFloat mutableFloat = new MutableFloat();
        m_44850_((enchantment, level) -> {
            mutableFloat.add(((WemcHelper) enchantment).getEntityAttackDamage(entity, level));
        }, stack);
        return mutableFloat.floatValue();
    }
}
