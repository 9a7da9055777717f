/*
 * Sword enchantment tied to a fixed set of entity types. getEntityAttackDamage gives a large bonus
 * for ten of them. m_7677_ passes Wemc.SQUID to the world's m_6269_ for those ten plus
 * EntityType.f_20495_. m_6175_ returns 1 for every level.
 */
package evnofen.wemc.enchantments;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import evnofen.wemc.Wemc;
import evnofen.wemc.util.WemcHelper;

public class SquidbaneEnchantment extends Enchantment implements WemcHelper {

    public SquidbaneEnchantment(Rarity weight, EnchantmentCategory type, EquipmentSlot... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public float getEntityAttackDamage(Entity entity, float level) {
        // Types are compared by identity through m_6095_, so only these exact types match.
        if (entity.m_6095_() == EntityType.f_20492_
                || entity.m_6095_() == EntityType.f_20460_
                || entity.m_6095_() == EntityType.f_20513_
                || entity.m_6095_() == EntityType.f_20493_
                || entity.m_6095_() == EntityType.f_20530_
                || entity.m_6095_() == EntityType.f_20568_
                || entity.m_6095_() == EntityType.f_20459_
                || entity.m_6095_() == EntityType.f_20518_
                || entity.m_6095_() == EntityType.f_20480_
                || entity.m_6095_() == EntityType.f_271264_) {
            // The bonus grows linearly with the level: level 1 gives 500 and level 2 gives 1000.
            return level * 500;
        } else {
            // Every other type gets no bonus.
            return 0.0F;
        }
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        // This list has eleven types against ten in getEntityAttackDamage. EntityType.f_20495_
        // appears only here, so it gets the m_6269_ call but a bonus of 0. A change to one list is
        // not picked up by the other.
        if (target.m_6095_() == EntityType.f_20492_
                || target.m_6095_() == EntityType.f_20460_
                || target.m_6095_() == EntityType.f_20513_
                || target.m_6095_() == EntityType.f_20493_
                || target.m_6095_() == EntityType.f_20530_
                || target.m_6095_() == EntityType.f_20568_
                || target.m_6095_() == EntityType.f_20459_
                || target.m_6095_() == EntityType.f_20518_
                || target.m_6095_() == EntityType.f_20480_
                || target.m_6095_() == EntityType.f_271264_
                || target.m_6095_() == EntityType.f_20495_) {
            user.m_9236_().m_6269_(null,target, Wemc.SQUID, SoundSource.NEUTRAL, 1f,1f);
        }
        super.m_7677_(user, target, level);
    }

    @Override
    public int m_6175_(int level) {return 1;}

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }

}
