/*
 * Drives the Bubble and Disloyalty enchantments and the trident's turn-back on a server level
 * ticked by hand. Projectiles are launched from a player at the origin. Afterwards the tests check
 * the bubble entity, its rider, positions, velocities and the sounds and particles the level
 * recorded, along with saved tags. JUnit makes a new instance for each test, so the level and
 * player fields are fresh each time and no state carries between tests.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import evnofen.wemc.entity.BubbleEntity;
import evnofen.wemc.entity.WemcEntities;

class BubbleTest {
    private final ServerLevel level = World.level();
    private final ServerPlayer player = new ServerPlayer(level);

    /** Launched from the player at the origin, south (+z) unless pitched. */
    private <T extends Projectile> T shoot(T projectile, float xRot) {
        // 2.5 is the speed that the trident tests later read back as the z velocity of a trident
        // that has not turned.
        projectile.m_37251_(player, xRot, 0, 0, 2.5F, 0);
        // The projectile ticks only once it has been added to the level, so it is added right
        // after its launch motion is set.
        level.m_7967_(projectile);
        return projectile;
    }

    private ThrownTrident trident(ItemStack stack, float xRot) {
        return shoot(new ThrownTrident(level, player, stack), xRot);
    }

    private BubbleEntity bubble() {
        // Returns the first bubble in the level's entity list, or null when there is none. The
        // null case lets a test assert that no bubble formed.
        return (BubbleEntity) level.getEntities().stream().filter(e -> e instanceof BubbleEntity).findFirst().orElse(null);
    }

    private BubbleEntity bubbleWith(Entity rider) {
        // The bubble starts at y 10. The rider tests measure their offsets from this bubble's y
        // after one tick.
        BubbleEntity bubble = World.spawn(level, WemcEntities.BUBBLE, 0, 10, 0);
        // Passes true, while the ride attempt further down passes false for a second mob and
        // expects it to be refused.
        rider.m_7998_(bubble, true);
        return bubble;
    }

    @Test
    void anArrowFromABubbleBowTrapsTheMobItHitsButNotACreativePlayer() {
        player.m_21008_(InteractionHand.MAIN_HAND, World.stack(Items.f_42411_, Wemc.BUBBLE, 1));
        // The arrow is made by hand, not by the bow, so its only link to the Bubble bow is the
        // player using that bow at this moment.
        player.startUsingItem(InteractionHand.MAIN_HAND);
        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        Arrow arrow = shoot(new Arrow(level, player), 0);
        level.tick();
        assertSame(bubble(), zombie.getVehicle());
        // The bubble is placed at the arrow's z. Only the z coordinate is compared.
        assertEquals(arrow.m_20189_(), bubble().m_20189_());

        // Removing the zombie clears the spot at z 2 so that the second arrow reaches the creative
        // player standing there.
        zombie.m_146870_();
        ServerPlayer creative = new ServerPlayer(level);
        creative.setGameMode(GameType.CREATIVE);
        creative.m_6034_(0, 0, 2);
        level.m_7967_(creative);
        shoot(new Arrow(level, player), 0);
        level.tick();
        assertNull(creative.getVehicle());
    }

    @Test
    void aBubbleTridentTrapsWhatItHitsButNotItsThrower() {
        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        trident(World.stack(Items.f_42713_, Wemc.BUBBLE, 1), 0);
        level.tick();
        assertSame(bubble(), zombie.getVehicle());

        zombie.m_146870_();
        ItemStack recalled = World.stack(Items.f_42713_, Wemc.BUBBLE, 1);
        recalled.m_41663_(Wemc.DISLOYALTY, 1);
        // The thrower has to be in the level for the returning trident to reach and strike it.
        level.m_7967_(player);
        trident(recalled, 0);
        // Ticks until the player first loses health, capped at 60 ticks. The returning trident
        // deals 8, taking health from 20 to 12, yet the thrower is never put in a bubble.
        for (int i = 0; i < 60 && player.getHealth() == 20; i++) level.tick();
        assertEquals(12, player.getHealth());
        assertNull(player.getVehicle());
    }

    @Test
    void aBubbleRisesHoldsOneRiderAndPopsWhenItsTimeIsUpSoonerWhenHit() {
        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 0, 0);
        BubbleEntity bubble = bubbleWith(zombie);
        // The bubble already carries the zombie, so a second mob's unforced ride returns false.
        assertFalse(World.spawn(level, EntityType.f_20480_, 0, 0, 0).m_7998_(bubble, false));
        level.tick();
        // The bubble rises 0.15 in one tick, from 10 to 10.15.
        assertEquals(10.15, bubble.m_20186_(), 1e-9);
        assertEquals(6, zombie.getEffect(MobEffects.f_19590_).duration());
        // With the zombie's numbers, 1.5 - 1.95 - 1.4625 puts the rider 1.9125 below the bubble's
        // y.
        assertEquals(1.5 - 1.95 - 1.95 * 0.75, zombie.m_20186_() - bubble.m_20186_(), 1e-6);
        // Starts at 1 because one tick has already run above, so 162 is the whole lifetime counted
        // from the spawn.
        int ticks = 1;
        while (!bubble.isRemoved()) { level.tick(); ticks++; }
        assertEquals(162, ticks);
        // The pop leaves 50 particles and one BUBBLE_SOUND and frees the rider.
        assertEquals(50, level.particles.get(0).count());
        assertEquals(Wemc.BUBBLE_SOUND, level.sounds.get(0).event());
        assertNull(zombie.getVehicle());

        BubbleEntity hit = bubbleWith(World.spawn(level, EntityType.ZOMBIE, 0, 0, 0));
        hit.m_6469_(player.m_269291_().playerAttack(player), 1);
        hit.m_6469_(player.m_269291_().playerAttack(player), 1);
        ticks = 0;
        while (!hit.isRemoved()) { level.tick(); ticks++; }
        // Two hits before ticking cut the life from 162 ticks to 82, that is 80 ticks fewer.
        assertEquals(82, ticks);
    }

    @Test
    void aBubblePopsInLavaAndUnderACeilingAndKeepsItsTimeInSaves() {
        BubbleEntity inLava = bubbleWith(World.spawn(level, EntityType.ZOMBIE, 0, 0, 0));
        // Lava placed at the bubble's own block pops it on the next tick.
        level.m_46597_(new BlockPos(0, 10, 0), Blocks.LAVA.m_49966_());
        level.tick();
        assertTrue(inLava.isRemoved());

        BubbleEntity underCeiling = World.spawn(level, WemcEntities.BUBBLE, 5, 10, 0);
        // Stone one block above the bubble at x 5 pops it within two ticks.
        level.m_46597_(new BlockPos(5, 11, 0), Blocks.STONE.m_49966_());
        level.tick();
        level.tick();
        assertTrue(underCeiling.isRemoved());

        BubbleEntity loaded = WemcEntities.BUBBLE.m_20615_(level);
        loaded.load(underCeiling.saveWithoutId(new CompoundTag()));
        // After the two ticks flyTicks reads 1, and a fresh bubble loaded from that tag writes the
        // same value back.
        assertEquals(1, loaded.saveWithoutId(new CompoundTag()).m_128451_("flyTicks"));
    }

    @Test
    void theRidersHeightFollowsItsType() {
        Mob baby = World.spawn(level, EntityType.ZOMBIE, 0, 0, 0);
        baby.setBaby(true);
        Mob squid = World.spawn(level, EntityType.f_20480_, 0, 0, 0);
        BubbleEntity babyBubble = bubbleWith(baby);
        BubbleEntity squidBubble = bubbleWith(squid);
        level.tick();
        // A baby zombie rides one block lower than an adult: 1.5 - 1.95 - 1 - 1.4625.
        assertEquals(1.5 - 1.95 - 1 - 1.95 * 0.75, baby.m_20186_() - babyBubble.m_20186_(), 1e-6);
        // The f_20480_ mob uses 0.8 where the zombie uses 1.95, plus an extra 0.5: 1.5 - 0.8 - 0.5
        // - 0.6.
        assertEquals(1.5 - 0.8 - 0.5 - 0.8 * 0.75, squid.m_20186_() - squidBubble.m_20186_(), 1e-6);
    }

    @Test
    void aDisloyalTridentTurnsBackEveryTickAndScramblesSometimes() {
        long seed = 0;
        while (new Random(seed).nextInt(10) != 0) seed++;
        level.f_46441_.setSeed(seed);
        ThrownTrident trident = trident(World.stack(Items.f_42713_, Wemc.DISLOYALTY, 1), 0);
        level.tick();
        // After one tick the z speed is expected to be 2.5 * 0.9 - 0.25 = 2.0, within 0.01.
        assertEquals(2.5 * 0.9 - 0.25, trident.m_20184_().f_82481_, 0.01);
        assertEquals(Wemc.SCRAMBLE, level.sounds.get(0).event());

        ThrownTrident loaded = new ThrownTrident(EntityType.f_20487_, level);
        loaded.load(trident.saveWithoutId(new CompoundTag()));
        // The saved tag of the reloaded trident matches key for key: pickup 1, the trident with
        // disloyalty 1, and flyTicks counting the one tick taken.
        assertEquals("{inGround=0, pickup=1, Trident={id=minecraft:trident, Count=1, Enchantments={wemc:disloyalty=1}}, flyTicks=1}", loaded.saveWithoutId(new CompoundTag()).toString());
    }

    @Test
    void aPlainTridentTurnsBackPastFortyFlightTicksOrAfterHittingACeiling() {
        ThrownTrident trident = trident(new ItemStack(Items.f_42713_), 0);
        // After 41 ticks the z speed is still exactly 2.5. On the 42nd tick it drops below 2.25.
        for (int i = 0; i < 41; i++) level.tick();
        assertEquals(2.5, trident.m_20184_().f_82481_, 1e-6);
        level.tick();
        assertTrue(trident.m_20184_().f_82481_ < 2.5 * 0.9);

        // The thrower moves to z 30, below stone five blocks up. The straight-up throw (xRot -90)
        // meets it, and within three ticks the y velocity is negative.
        level.m_46597_(new BlockPos(0, 5, 30), Blocks.STONE.m_49966_());
        player.m_6034_(0, 0, 30);
        ThrownTrident up = trident(new ItemStack(Items.f_42713_), -90);
        for (int i = 0; i < 3; i++) level.tick();
        assertTrue(up.m_20184_().f_82480_ < 0);
    }

    @Test
    void aRecallingTridentWhoseThrowerDiedDropsItselfAndOneWithoutAThrowerFliesOn() {
        ThrownTrident trident = trident(World.stack(Items.f_42713_, Wemc.DISLOYALTY, 1), 0);
        // With the thrower's health at 0, one tick removes the disloyal trident and leaves an item
        // entity holding the trident item.
        player.setHealth(0);
        level.tick();
        assertTrue(trident.isRemoved());
        ItemEntity drop = (ItemEntity) level.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        assertSame(Items.f_42713_, drop.getItem().m_41720_());

        ThrownTrident ownerless = trident(World.stack(Items.f_42713_, Wemc.DISLOYALTY, 1), 0);
        // With no owner set, the trident keeps its full 2.5 z speed after a tick.
        ownerless.setOwner(null);
        level.tick();
        assertEquals(2.5, ownerless.m_20184_().f_82481_, 1e-6);
    }
}
