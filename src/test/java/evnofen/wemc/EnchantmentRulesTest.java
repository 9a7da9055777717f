/*
 * Checks which of eight fixed items each mod enchantment and each added category accepts, that
 * shields become enchantable, and that the helper lookups read levels from a stack and from a
 * living entity. The accepted items are reported as their ids joined by spaces in the order of
 * ITEMS, so the expected strings depend on that order.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import evnofen.wemc.util.WemcHelper;
import evnofen.wemc.util.WemcUtil;

class EnchantmentRulesTest {
    /**
     * The last four entries are only f_ names. The acceptance strings show that three of them are
     * the bow, crossbow and trident, and the shield test shows that the last is not enchantable.
     */
    private static final List<Item> ITEMS = List.of(Items.IRON_SWORD, Items.IRON_HOE, Items.IRON_HELMET, Items.SHIELD,
            Items.f_42411_, Items.f_42717_, Items.f_42713_, Items.f_42594_);

    private static String accepted(Enchantment enchantment) {
        // Called only so that World's static block boots the game before any item is tested.
        World.level();
        return ITEMS.stream().filter(item -> enchantment.m_6081_(new ItemStack(item))).map(Item::toString).collect(Collectors.joining(" "));
    }

    private static String accepted(EnchantmentCategory category) {
        World.level();
        return ITEMS.stream().filter(category::m_7454_).map(Item::toString).collect(Collectors.joining(" "));
    }

    @Test
    void eachEnchantmentTakesTheItemsItsRuleNames() {
        // YEET accepts all eight items, so the expected string is the whole list joined.
        assertEquals(ITEMS.stream().map(Item::toString).collect(Collectors.joining(" ")), accepted(Wemc.YEET));
        // Six enchantments share the same rule and each must accept only the iron sword.
        for (Enchantment swordOnly : List.of(Wemc.SQUIDBANE, Wemc.KNOCKBAD, Wemc.INSTABILITY, Wemc.ROCKS, Wemc.ECOFRIENDLY, Wemc.FAIRNESS)) {
            assertEquals("minecraft:iron_sword", accepted(swordOnly));
        }
        assertEquals("minecraft:iron_hoe", accepted(Wemc.DEDICATION));
        assertEquals("minecraft:iron_helmet", accepted(Wemc.INNER_CONSCIENCE));
        assertEquals("minecraft:bow minecraft:crossbow minecraft:trident", accepted(Wemc.BUBBLE));
        assertEquals("minecraft:shield", accepted(Wemc.UNO_REVERSE));
        assertEquals("minecraft:trident", accepted(Wemc.DISLOYALTY));
        // SMALL, like INNER_CONSCIENCE, accepts only the helmet among these items.
        assertEquals("minecraft:iron_helmet", accepted(Wemc.SMALL));
    }

    @Test
    void theAddedCategoriesMatchTheirItems() {
        assertEquals("minecraft:shield", accepted(Wemc.SHIELD));
        assertEquals("minecraft:bow minecraft:crossbow minecraft:trident", accepted(Wemc.BUBBLE_TARGET));
        assertEquals("minecraft:iron_hoe", accepted(Wemc.HOE));
        // ITEM is checked by count only: splitting the joined ids must give all eight.
        assertEquals(ITEMS.size(), accepted(Wemc.ITEM).split(" ").length);
    }

    @Test
    void shieldsBecomeEnchantableWithValueFive() {
        World.level();
        // The shield reports true here and 5 from m_6473_. The last item of ITEMS reports false,
        // and the iron sword gives 0.
        assertTrue(Items.SHIELD.m_8120_(new ItemStack(Items.SHIELD)));
        assertEquals(5, Items.SHIELD.m_6473_());
        assertFalse(Items.f_42594_.m_8120_(new ItemStack(Items.f_42594_)));
        assertEquals(0, Items.IRON_SWORD.m_6473_());
    }

    @Test
    void helpersReadLevelsFromStacksAndFromALivingEntitysSlots() {
        Level level = World.level();
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.KNOCKBAD, 2);
        assertTrue(WemcUtil.hasEnchantment(Wemc.KNOCKBAD, sword));
        assertFalse(WemcUtil.hasEnchantment(Wemc.ROCKS, sword));
        // getKnockbad returns the stack's level, 2 here, and 0 for an unenchanted sword.
        assertEquals(2, WemcHelper.getKnockbad(sword));
        assertEquals(0, WemcHelper.getKnockbad(new ItemStack(Items.IRON_SWORD)));

        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 0, 0);
        zombie.m_8061_(EquipmentSlot.OFFHAND, sword);
        // The sword in the offhand does not count for the zombie. The same sword in the main hand
        // does.
        assertFalse(WemcUtil.hasEnchantment(Wemc.KNOCKBAD, zombie));
        zombie.m_8061_(EquipmentSlot.MAINHAND, sword);
        assertTrue(WemcUtil.hasEnchantment(Wemc.KNOCKBAD, zombie));
        // An item entity carrying the enchanted sword gives false, and so does a null entity.
        assertFalse(WemcUtil.hasEnchantment(Wemc.KNOCKBAD, new ItemEntity(level, 0, 0, 0, sword)));
        assertFalse(WemcUtil.hasEnchantment(Wemc.KNOCKBAD, (ItemEntity) null));
    }
}
