/*
 * Boots the game with the mod and checks that its content reached the registries and that its
 * mixins took effect. The checks cover registry entries under the wemc namespace, the constants
 * the mod adds to the EnchantmentCategory enum, and a vanilla enchantment that now implements
 * WemcHelper.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.loader.impl.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import evnofen.wemc.enchantments.ShieldEnchantmentTarget;
import evnofen.wemc.entity.WemcEntities;
import evnofen.wemc.util.WemcHelper;
import evnofen.wemc.util.WemcScaleTypes;

import virtuoel.pehkui.api.ScaleRegistries;

class BootTest {
    @BeforeAll
    static void boot() throws ReflectiveOperationException {
        // Game.start() runs before any test, so the registries are filled by the time the
        // assertions read them.
        Game.start();
    }

    @Test
    void theBootRegistersTheModAndAppliesItsMixins() {
        // Exactly thirteen ids in the wemc namespace, the same thirteen enchantments
        // EnchantmentRulesTest checks; adding or removing one changes this count.
        assertEquals(13, BuiltInRegistries.f_256876_.keySet().stream().filter(id -> id.getNamespace().equals("wemc")).count());
        // Ids need not follow field names: INNER_CONSCIENCE is registered as wemc:subscribe and
        // UNO_REVERSE_CARD as wemc:card, so lookups must use these ids.
        assertSame(Wemc.INNER_CONSCIENCE, BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation("wemc:subscribe")));
        assertSame(Wemc.UNO_REVERSE_CARD, BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("wemc:card")));
        assertSame(WemcEntities.THROWN_TOOL, BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("wemc:thrown_tool")));
        assertSame(WemcEntities.BUBBLE, BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("wemc:bubble")));
        assertSame(WemcScaleTypes.SIZE, ScaleRegistries.SCALE_TYPES.get(new ResourceLocation("wemc:size")));

        // valueOf finds SHIELD only if it was added to the vanilla enum, and that constant has to
        // be a ShieldEnchantmentTarget.
        assertSame(Wemc.SHIELD, EnchantmentCategory.valueOf("SHIELD"));
        assertInstanceOf(ShieldEnchantmentTarget.class, Wemc.SHIELD);
        assertEquals("BUBBLE", Wemc.BUBBLE_TARGET.name());
        assertEquals("HOE", Wemc.HOE.name());
        // ITEM is pinned at ordinal 7, so reordering or inserting added constants breaks this
        // check.
        assertEquals(7, Wemc.ITEM.ordinal());

        assertInstanceOf(WemcHelper.class, Enchantments.f_44980_);
    }
}
