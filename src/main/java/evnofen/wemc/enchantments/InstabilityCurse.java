/*
 * Sword curse whose m_7677_ may call m_254849_ on the user's world at the target's position, with
 * strength 4.0f, ExplosionInteraction.TNT and the user as source. The odds rise with the level,
 * from 1 in 9 at level 1 to every hit at level 5, which matches m_6586_. Other levels and
 * non-living targets skip straight to the super call.
 */
package evnofen.wemc.enchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;

import evnofen.wemc.util.WemcHelper;

public class InstabilityCurse extends Enchantment implements WemcHelper {
    public InstabilityCurse(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        // rng is assigned only inside the branch that matches, so there is one roll per call.
        int rng;
        if(target instanceof LivingEntity && level == 1) {
            // Math.random() lies in [0, 1), so the cast gives 0 to 8 and the branch fires on 0, a
            // 1 in 9 chance. The multipliers 7, 5 and 3 below give 1 in 7, 1 in 5 and 1 in 3.
            rng = ((int)(Math.random() * 9));
            if (rng == 0) {
                // The middle coordinate comes from m_20227_(0.0625), while the other two use
                // m_20185_ and m_20189_.
                user.m_9236_().m_254849_(user, target.m_20185_(), target.m_20227_(0.0625), target.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
            }
        }

        else if(target instanceof LivingEntity && level == 2) {
            rng = ((int)(Math.random() * 7));
            if (rng == 0) {
                user.m_9236_().m_254849_(user, target.m_20185_(), target.m_20227_(0.0625), target.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
            }
        }
        else if(target instanceof LivingEntity && level == 3) {
            rng = ((int)(Math.random() * 5));
            if (rng == 0) {
                user.m_9236_().m_254849_(user, target.m_20185_(), target.m_20227_(0.0625), target.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
            }
        }
        else if(target instanceof LivingEntity && level == 4) {
            rng = ((int)(Math.random() * 3));
            if (rng == 0) {
                user.m_9236_().m_254849_(user, target.m_20185_(), target.m_20227_(0.0625), target.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
            }
        }
        else if(target instanceof LivingEntity && level == 5) {
            // With no multiplier, the cast of a value in [0, 1) is always 0, so level 5 explodes
            // on every call.
            rng = ((int)(Math.random()));
            if (rng == 0) {
                user.m_9236_().m_254849_(user, target.m_20185_(), target.m_20227_(0.0625), target.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
            }
        }

        super.m_7677_(user, target, level);
    }

    @Override
    public int m_6586_() {
        return 5;
    }
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }


    @Override
    public boolean m_6589_() {
        return true;
    }
}
