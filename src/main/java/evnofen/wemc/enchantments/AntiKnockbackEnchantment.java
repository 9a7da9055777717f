/*
 * Sword enchantment whose m_7677_ pushes a living target with a strength set by the level. When
 * the user's m_21205_ stack carries Enchantments.f_44980_, it also adds upward motion to the
 * target and passes Wemc.LAUNCHED to the world's m_6269_. Only levels 1 to 3 get a push, which
 * matches m_6586_.
 */
package evnofen.wemc.enchantments;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import evnofen.wemc.Wemc;
import evnofen.wemc.util.WemcHelper;
import evnofen.wemc.util.WemcUtil;

public class AntiKnockbackEnchantment extends Enchantment implements WemcHelper {

    public AntiKnockbackEnchantment(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        // The three level branches differ only in strength: 0.8, 1 and 1.1. The direction is the
        // target's m_20185_ and m_20189_ minus the user's. A level outside 1 to 3, or a non-living
        // target, gets no push.
        if(target instanceof LivingEntity && level == 1) {
            LivingEntity targetLiving = ((LivingEntity)target);
            targetLiving.m_147240_(0.8, target.m_20185_() - user.m_20185_(),
                    target.m_20189_() - user.m_20189_());
        }
        if(target instanceof LivingEntity && level == 2) {
            LivingEntity targetLiving = ((LivingEntity)target);
            targetLiving.m_147240_(1, target.m_20185_() - user.m_20185_(),
                    target.m_20189_() - user.m_20189_());
        }
        if(target instanceof LivingEntity && level == 3) {
            LivingEntity targetLiving = ((LivingEntity)target);
            targetLiving.m_147240_(1.1, target.m_20185_() - user.m_20185_(),
                    target.m_20189_() - user.m_20189_());
        }
        // Runs for any target, living or not, and after any push.
        if(WemcUtil.hasEnchantment(Enchantments.f_44980_, user.m_21205_())) {
            double upwardsMultiplier = 6;
            double tridentLvls = 0;
            // With tridentLvls at 0, max(0, 6 - 0) leaves the multiplier at 6, so the next call
            // adds about 0.3 × 6 = 1.8 to the middle component of the target's m_20184_ vector.
            upwardsMultiplier = Math.max(0, upwardsMultiplier - tridentLvls);
            target.m_20256_(target.m_20184_().m_82520_(0, 0.3000000059604647D * upwardsMultiplier, 0));
            user.m_9236_().m_6269_(null,target, Wemc.LAUNCHED, SoundSource.NEUTRAL, 0.7F,1f);
            target.f_19864_ = true;
        }
        super.m_7677_(user, target, level);
    }

    @Override
    public int m_6586_() {
        return  3;
    }
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }
}
