/*
 * Shadows EnchantmentCategory's abstract m_7454_(Item) so mixin code can call it; it adds no
 * behavior.
 */
package evnofen.wemc.mixin;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnchantmentCategory.class)
public abstract class EnchantmentTargetMixin {
    @Shadow public abstract boolean m_7454_(Item stack);
}
