/*
 * Exercises the Yeet enchantment's throw. Using an enchanted item from a player's main hand spawns
 * a ThrownToolEntity that carries a copy of the stack. The tests follow that entity through
 * hitting mobs, bouncing, landing, pickup, saving and loading, and through the damage type it
 * deals. The player stands at the origin looking south, so targets are spawned a few blocks along
 * +z in its path.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import evnofen.wemc.damage.WemcDamageSources;
import evnofen.wemc.damage.WemcDamageTypes;
import evnofen.wemc.entity.ThrownToolEntity;

class YeetTest {
    private final ServerLevel level = World.level();
    private final ServerPlayer player = new ServerPlayer(level);

    /** The player, at the origin looking south (+z), uses the stack in its main hand. */
    private InteractionResult use(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Calls the item's own use method for the main hand and returns its result, which the
        // tests compare with SUCCESS or PASS.
        return stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    private ThrownToolEntity thrown() {
        // Returns the first thrown tool in the level, or null when none was spawned.
        return (ThrownToolEntity) level.getEntities().stream().filter(e -> e instanceof ThrownToolEntity).findFirst().orElse(null);
    }

    @Test
    void usingAYeetItemThrowsACopyOfIt() {
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.YEET, 1);
        assertEquals(InteractionResult.SUCCESS, use(sword));
        ThrownToolEntity tool = thrown();
        // The thrown copy is a separate object that matches the sword by its string.
        assertNotSame(sword, tool.getItem());
        assertEquals(sword.toString(), tool.getItem().toString());
        // It leaves at about speed 2.5, almost all of it along +z.
        assertEquals(2.5, tool.m_20184_().length(), 0.1);
        assertTrue(tool.m_20184_().f_82481_ > 2.4);
        assertEquals(SoundEvents.f_11877_, level.sounds.get(0).event());
        // The use plays one throw sound, empties the hand, and records the player as the tool's
        // owner.
        assertTrue(player.m_21205_().m_41619_());
        assertSame(player, tool.m_19749_());
    }

    @Test
    void anInstabuildPlayerKeepsTheItemAndOnlyTheyCanTakeTheThrownOne() {
        player.setGameMode(GameType.CREATIVE);
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.YEET, 1);
        use(sword);
        // In creative the hand keeps the very same stack object, and the tool's f_36705_ is
        // CREATIVE_ONLY.
        assertSame(sword, player.m_21205_());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, thrown().f_36705_);
    }

    @Test
    void anItemWithoutYeetIsNotThrown() {
        assertEquals(InteractionResult.PASS, use(new ItemStack(Items.IRON_SWORD)));
        assertEquals(null, thrown());
    }

    @Test
    void theThrownToolHitsOneMobForEightAndBouncesOff() {
        Mob first = World.spawn(level, EntityType.ZOMBIE, 0, 0, 3);
        Mob second = World.spawn(level, EntityType.ZOMBIE, 0, 0, 3.5);
        // the doPostDamageEffects call runs the hit mob's enchantments against the thrower, as written
        first.m_8061_(EquipmentSlot.MAINHAND, World.stack(Items.IRON_SWORD, Wemc.ROCKS, 1));
        use(World.stack(Items.IRON_SWORD, Wemc.YEET, 1));
        level.tick();
        // The first zombie drops from 20 to 12, taking eight damage, and the tool's z velocity
        // turns negative, so it bounces back.
        assertEquals(12, first.getHealth());
        // The second zombie, half a block behind, stays at 20 on this tick and the next, so the
        // tool hits only once per throw.
        assertEquals(20, second.getHealth());
        assertTrue(thrown().m_20184_().f_82481_ < 0);
        // Two of that sound are recorded by now, one of them from the use call.
        assertEquals(2, level.sounds.stream().filter(s -> s.event() == SoundEvents.f_11877_).count());
        ItemEntity rocks = (ItemEntity) level.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        // The Rocks drop is placed at the player's z, not the zombie's.
        assertEquals(player.m_20189_(), rocks.m_20189_());
        level.tick();
        assertEquals(20, second.getHealth());
    }

    @Test
    void anEndermanTakesTheHitAndNothingAfter() {
        Mob enderman = World.spawn(level, EntityType.f_20566_, 0, 0, 3);
        use(World.stack(Items.IRON_SWORD, Wemc.YEET, 1));
        level.tick();
        // The enderman also takes eight, but the tool keeps flying along +z and no further sound
        // is recorded.
        assertEquals(12, enderman.getHealth());
        assertTrue(thrown().m_20184_().f_82481_ > 0);
        assertEquals(1, level.sounds.size());
    }

    @Test
    void itLandsInABlockAndOnlyItsOwnerPicksItUp() {
        // A stone column at z 4, from y 0 to 3, stops the tool just in front of the player.
        for (int y = 0; y < 4; y++) level.m_46597_(new BlockPos(0, y, 4), Blocks.STONE.m_49966_());
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.YEET, 1);
        use(sword);
        ThrownToolEntity tool = thrown();
        level.tick();
        // getSpinAge reads 1.0 after the first tick and 1.2 after the second.
        assertEquals(1.0F, tool.getSpinAge());
        level.tick();
        assertEquals(1.2F, tool.getSpinAge());
        // m_6000_ still returns true with 1e9 as its first argument.
        assertTrue(tool.m_6000_(1e9, 0, 0));

        // Another player touching the tool leaves it in place. The owner touching it removes it
        // and receives the stack in inventory slot 0.
        tool.m_6123_(new ServerPlayer(level));
        assertFalse(tool.isRemoved());
        tool.m_6123_(player);
        assertTrue(tool.isRemoved());
        assertEquals(sword.toString(), player.m_150109_().items.get(0).toString());
    }

    @Test
    void itSavesAndLoadsItsToolAndWhetherItHasHit() {
        use(World.stack(Items.IRON_SWORD, Wemc.YEET, 1));
        World.spawn(level, EntityType.ZOMBIE, 0, 0, 3);
        level.tick();
        CompoundTag tag = new CompoundTag();
        thrown().m_7380_(tag);
        // DealtDamage is true once the tool has hit the zombie.
        assertTrue(tag.m_128471_("DealtDamage"));
        ThrownToolEntity loaded = new ThrownToolEntity(evnofen.wemc.entity.WemcEntities.THROWN_TOOL, level);
        loaded.m_7378_(tag);
        assertEquals(thrown().getItem().toString(), loaded.getItem().toString());
        assertEquals(1, loaded.getItem().getEnchantments().get(Wemc.YEET));
        CompoundTag again = new CompoundTag();
        loaded.m_7380_(again);
        // A reload followed by a save gives the same tag, so the item and the hit flag survive a
        // round trip.
        assertEquals(tag.toString(), again.toString());
    }

    @Test
    void thrownItemDamageComesFromItsDataFile() {
        List<DamageType> registered = new ArrayList<>();
        // bootstrap receives a registration callback. This one collects each value and wraps its
        // key in a Holder.Reference, so the list shows exactly what was registered.
        WemcDamageTypes.bootstrap((key, value) -> {
            registered.add(value);
            return new Holder.Reference<>(key, value);
        });
        // Exactly one type is registered: thrown_item with 0.1F.
        assertEquals(List.of(new DamageType("thrown_item", 0.1F)), registered);

        ThrownToolEntity tool = new ThrownToolEntity(level, player, new ItemStack(Items.IRON_SWORD));
        DamageSource source = WemcDamageSources.thrownItem(tool, player);
        // The source uses that same type, with the tool as m_7640_ and the player as m_7639_.
        assertEquals(new DamageType("thrown_item", 0.1F), source.m_269415_());
        assertSame(tool, source.m_7640_());
        assertSame(player, source.m_7639_());
        // A null owner gives a source whose m_7639_ is null.
        assertEquals(null, WemcDamageSources.thrownItem(tool, null).m_7639_());
    }
}
