/*
 * Mixes WemcHelper into Enchantment so that EnchantmentHelper's sum can cast to it; the override
 * just returns the interface's default value.
 */
package evnofen.wemc.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;

import evnofen.wemc.util.WemcHelper;

@Mixin(Enchantment.class)
public class EnchantMixin implements WemcHelper {
    @Override
    public float getEntityAttackDamage(Entity entity, float level) {
        return WemcHelper.super.getEntityAttackDamage(entity, level);
    }
}
