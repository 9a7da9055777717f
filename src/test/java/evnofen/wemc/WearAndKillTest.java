/*
 * Covers enchantments that act while worn or on a kill. Small sets the wearer's Pehkui SIZE scale
 * while the helmet is on its head. Ecofriendly grows a tree that depends on the biome at a mob a
 * player kills. Inner Conscience plays VOICES to a player on a 1-in-750 roll. The killIn and
 * voicesHeard helpers fix the biome, position and random seed so that each outcome is the same on
 * every run.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import evnofen.wemc.util.WemcScaleTypes;

class WearAndKillTest {
    private final ServerLevel level = World.level();

    @Test
    void smallArmourShrinksItsWearerToAQuarterUntilTakenOff() {
        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 0, 0);
        zombie.m_8061_(EquipmentSlot.HEAD, World.stack(Items.IRON_HELMET, Wemc.SMALL, 1));
        level.tick();
        // The scale is 0.25 one tick after the helmet goes on. Emptying the slot and ticking again
        // returns it to 1.0.
        assertEquals(0.25F, WemcScaleTypes.SIZE.getScaleData(zombie).getScale());
        zombie.m_8061_(EquipmentSlot.HEAD, ItemStack.EMPTY);
        level.tick();
        assertEquals(1.0F, WemcScaleTypes.SIZE.getScaleData(zombie).getScale());
    }

    /** A mob at (3, 64, 5) that has ticked there is killed by the killer's main-hand sword; the block then at its feet. */
    private BlockState killIn(String biome, LivingEntity killer, ItemStack sword) {
        level.setBiome(biome);
        Mob pig = World.spawn(level, EntityType.f_20510_, 3, 64, 5);
        level.tick();
        // Health 1 means any damaging hit kills.
        pig.setHealth(1);
        killer.m_21008_(InteractionHand.MAIN_HAND, sword);
        // A player kills with a direct attack. Any other killer deals 7 through an arrow source
        // that names the killer for both of its arguments.
        if (killer instanceof Player player) player.m_5706_(pig);
        else pig.m_6469_(killer.m_269291_().arrow(killer, killer), 7);
        assertTrue(pig.isDeadOrDying());
        // The block at the mob's former feet is returned, which is air when nothing grew.
        return level.getBlockState(new BlockPos(3, 64, 5));
    }

    @Test
    void anEcofriendlyKillGrowsTheBiomesTreeAtTheMob() {
        ServerPlayer player = new ServerPlayer(level);
        ItemStack sword = World.stack(Items.IRON_SWORD, Wemc.ECOFRIENDLY, 1);
        assertEquals(Blocks.SPRUCE_LOG, killIn("taiga", player, sword).getBlock());
        // A second spruce log at y 68, four above, shows that a trunk grew rather than a single
        // block.
        assertEquals(Blocks.SPRUCE_LOG, level.getBlockState(new BlockPos(3, 68, 5)).getBlock());
        assertEquals(SoundEvents.f_144074_, level.sounds.get(0).event());
        // The sound is centred at x 3.5, the middle of the block at x 3. The 50 particles are of
        // type f_123748_.
        assertEquals(3.5, level.sounds.get(0).x());
        assertEquals(50, level.particles.get(0).count());
        assertEquals(ParticleTypes.f_123748_, level.particles.get(0).type());
        // Badlands gives f_50036_ and plains give oak, so the block chosen depends only on the
        // biome set here.
        assertEquals(Blocks.f_50036_, killIn("badlands", player, sword).getBlock());
        assertEquals(Blocks.OAK_LOG, killIn("plains", player, sword).getBlock());
    }

    @Test
    void otherKillsGrowNothing() {
        // An unenchanted sword leaves air.
        assertEquals(Blocks.AIR, killIn("taiga", new ServerPlayer(level), new ItemStack(Items.IRON_SWORD)).getBlock());
        Mob zombie = World.spawn(level, EntityType.ZOMBIE, 0, 64, 0);
        // A zombie killing with an Ecofriendly sword grows nothing, and no sound is recorded
        // across both kills.
        assertEquals(Blocks.AIR, killIn("taiga", zombie, World.stack(Items.IRON_SWORD, Wemc.ECOFRIENDLY, 1)).getBlock());
        assertEquals(0, level.sounds.size());
    }

    /** A player on a level whose next 1-in-750 roll hits ticks with the helmet at that index of its compartment. */
    private int voicesHeard(Level level, boolean armour, int index) {
        long seed = 0;
        while (new Random(seed).nextInt(750) != 0) seed++;
        level.f_46441_.setSeed(seed);
        Player player = new Player(level);
        (armour ? player.m_150109_().armor : player.m_150109_().items).set(index, World.stack(Items.IRON_HELMET, Wemc.INNER_CONSCIENCE, 1));
        player.m_8119_();
        // Counts only VOICES sounds at the player's x.
        return (int) level.sounds.stream().filter(s -> s.event() == Wemc.VOICES && s.x() == player.m_20185_()).count();
    }

    @Test
    void anInnerConscienceHelmetSpeaksToItsWearerFromIndexThree() {
        // Index 3 is heard whether the helmet is in the armour list or the items list. Index 2 of
        // the items list is not.
        assertEquals(1, voicesHeard(new Level(true), true, 3));
        assertEquals(1, voicesHeard(new Level(true), false, 3));
        assertEquals(0, voicesHeard(new Level(true), false, 2));
        // The same armour setup on the test's ServerLevel hears nothing, so the outcome depends on
        // the level passed in.
        assertEquals(0, voicesHeard(level, true, 3));
    }
}
