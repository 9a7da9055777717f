package evnofen.wemc.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import evnofen.wemc.util.WemcHelper;

/**
 * Adds the held stack's enchantment damage (Squidbane) to a player's melee attack.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
    /**
     * The damage handed to the target's hurt call gets getEntityAttackDamageHelper's sum for the
     * main hand stack against that target, which EnchantHelpMixin gives EnchantmentHelper.
     */
    @ModifyArg(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;m_6469_(Lnet/minecraft/world/damagesource/DamageSource;F)Z"), index = 1)
    private float addEnchantmentDamage(float damage, @Local(argsOnly = true) Entity target) {
        // The cast holds only because EnchantHelpMixin makes EnchantmentHelper a WemcHelper;
        // without that mixin every player attack would throw ClassCastException. The bonus is
        // added on top of the damage already computed.
        return damage + ((WemcHelper) new EnchantmentHelper()).getEntityAttackDamageHelper(((Player) (Object) this).m_21205_(), target);
    }
}
