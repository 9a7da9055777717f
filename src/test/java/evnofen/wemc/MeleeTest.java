/*
 * A player at the origin strikes a fresh mob two blocks east with an enchanted sword, and each
 * test checks what one melee enchantment did. Knockbad is read from the target's velocity,
 * Instability from recorded explosions, Rocks from dropped stacks, Fairness from the copy the
 * target holds, and Squidbane from lost health and sounds. The level records sounds, explosions
 * and entities, and the tests read those lists back.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class MeleeTest {
    private final ServerLevel level = World.level();
    private final ServerPlayer player = new ServerPlayer(level);

    /** The player, at the origin, hits a fresh mob two blocks east with the stack. */
    private Mob hit(EntityType<Mob> type, ItemStack sword) {
        Mob target = World.spawn(level, type, 2, 0, 0);
        // Health 2000 keeps every target alive, so remaining health shows the exact damage dealt.
        target.setHealth(2000);
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        player.m_5706_(target);
        return target;
    }

    private Mob hit(Enchantment enchantment, int level) {
        return hit(EntityType.ZOMBIE, World.stack(Items.IRON_SWORD, enchantment, level));
    }

    private long sounds(Object event) {
        // Sounds are matched by object identity against the event constant.
        return level.sounds.stream().filter(sound -> sound.event() == event).count();
    }

    @Test
    void knockbadPullsTheTargetTowardTheAttackerAndLaunchesItWithKnockback() {
        // The target stands east (+x), so a negative x velocity points back toward the attacker.
        // Level 1 gives -0.8, level 2 gives -1.0, level 3 gives -1.1, and level 4 leaves it at
        // exactly 0.
        assertEquals(-0.8, hit(Wemc.KNOCKBAD, 1).m_20184_().f_82479_, 1e-9);
        assertEquals(-1.0, hit(Wemc.KNOCKBAD, 2).m_20184_().f_82479_, 1e-9);
        assertEquals(-1.1, hit(Wemc.KNOCKBAD, 3).m_20184_().f_82479_, 1e-9);
        assertEquals(0.0, hit(Wemc.KNOCKBAD, 4).m_20184_().f_82479_);

        ItemStack both = World.stack(Items.IRON_SWORD, Wemc.KNOCKBAD, 1);
        // Adds the Enchantments field f_44980_ at level 1 on top of Knockbad 1.
        both.m_41663_(Enchantments.f_44980_, 1);
        Mob launched = hit(EntityType.ZOMBIE, both);
        // The combination gives y velocity 1.8, sets the target's f_19864_, and records one
        // LAUNCHED sound.
        assertEquals(1.8, launched.m_20184_().f_82480_, 1e-6);
        assertTrue(launched.f_19864_);
        assertEquals(1, sounds(Wemc.LAUNCHED));
    }

    @Test
    void instabilityFiveAlwaysExplodesAtTheTarget() {
        // Instability 5 gives one explosion of radius 4 at the target's x.
        Mob target = hit(Wemc.INSTABILITY, 5);
        assertEquals(1, level.explosions.size());
        assertEquals(4.0F, level.explosions.get(0).radius());
        assertEquals(target.m_20185_(), level.explosions.get(0).x());
        // Level 6 adds no explosion, so the list stays at one.
        hit(Wemc.INSTABILITY, 6);
        assertEquals(1, level.explosions.size());
    }

    @Test
    void rocksDropsTwoCobblestonePerLevelAtTheTarget() {
        hit(Wemc.ROCKS, 3);
        List<ItemStack> drops = level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
        // Rocks 3 yields a single stack of six f_42594_, two per level.
        assertEquals(1, drops.size());
        assertSame(Items.f_42594_, drops.get(0).m_41720_());
        assertEquals(6, drops.get(0).getCount());
    }

    @Test
    void fairnessHandsTheTargetACopyOfTheAttackersUsedStack() {
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.FAIRNESS, 1);
        ItemStack given = hit(EntityType.ZOMBIE, sword).m_21205_();
        // The target ends up holding a separate object whose string matches the attacker's stack.
        assertNotSame(sword, given);
        assertEquals(sword.toString(), given.toString());
    }

    @Test
    void squidbaneAddsFiveHundredPerLevelAgainstItsListAndSquidsAtTheWitch() {
        // 7 is the damage of the hit without any Squidbane bonus. Squidbane 2 against the f_20480_
        // mob adds 2 × 500 = 1000 and plays one SQUID sound.
        assertEquals(2000 - 7 - 1000, hit(EntityType.f_20480_, World.stack(Items.IRON_SWORD, Wemc.SQUIDBANE, 2)).getHealth());
        assertEquals(1, sounds(Wemc.SQUID));
        // Against f_20495_ the hit gains no damage, yet the SQUID sound count rises to 2.
        assertEquals(2000 - 7, hit(EntityType.f_20495_, World.stack(Items.IRON_SWORD, Wemc.SQUIDBANE, 2)).getHealth());
        assertEquals(2, sounds(Wemc.SQUID));
        // Against a zombie there is neither extra damage nor a sound.
        assertEquals(2000 - 7, hit(Wemc.SQUIDBANE, 2).getHealth());
        assertEquals(2, sounds(Wemc.SQUID));
    }
}
