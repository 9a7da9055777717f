package evnofen.wemc.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**<h1>WEMC</h1>{@link WemcUtil}
 * Use this class for checking whether an enchantment is present
 * */
public class WemcUtil {
    /**
     * Use this method to check whether an itemstack has the enchant
     *
     * @param ench the enchant to check for
     * @param stack the itemstack that has the enchant on it
     * @return whether the enchant level is above zero
     * */
    public static boolean hasEnchantment(Enchantment ench, ItemStack stack){
        // Only a level above zero counts as present, so zero or a negative level reads as absent.
        return EnchantmentHelper.m_44843_(ench,stack) > 0;
    }

    /**
     * Use this method to check whether an entity has the enchant on its equipment
     *
     * @param ench the enchant to check for
     * @param entity the entity that has the enchant on their armor
     * @return whether the entity is living and the enchant level is above zero
     * */
    public static boolean hasEnchantment(Enchantment ench, Entity entity){
        // A null or non-living entity fails the instanceof check and returns false before any
        // enchantment lookup, since only living entities carry equipment here.
        return entity instanceof LivingEntity livingEntity && EnchantmentHelper.m_44836_(ench,livingEntity) > 0;
    }
}
