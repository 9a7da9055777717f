// Stand-in for Minecraft's Level: its entities, blocks and biome, and a record of the sounds, particles and explosions in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.create();
	public final boolean f_46443_;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final DamageSources damageSources = new DamageSources(RegistryAccess.DATA);
	private Holder<Biome> biome;
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particles> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	public record Sound(SoundEvent event, double x, double y, double z) {}
	public record Particles(ParticleOptions type, double x, double y, double z, int count) {}
	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

	public Level(boolean clientSide) {
		f_46443_ = clientSide;
		setBiome("plains");
	}

	public boolean m_5776_() { return f_46443_; }
	@Nullable public MinecraftServer m_7654_() { return null; }
	/**
	 * Always the overworld; the game's Level returns its own dimension.
	 */
	public ResourceKey<Level> m_46472_() { return OVERWORLD; }
	public RegistryAccess m_9598_() { return RegistryAccess.DATA; }
	public DamageSources m_269111_() { return damageSources; }

	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public List<Entity> getEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
	/**
	 * Returns true even if nothing changed; the game's call then returns false.
	 */
	public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }

	/**
	 * One biome everywhere; the game's Level looks it up by position.
	 */
	public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
	public void setBiome(String id) { biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.BIOME, new ResourceLocation(id)), new Biome()); }

	/**
	 * Only recorded: unlike the game, no entity is hurt or pushed and no block breaks.
	 */
	public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(source, x, y, z, radius);
		explosions.add(explosion);
		return explosion;
	}

	/**
	 * Volume, pitch and the excluded player are ignored; only event and position are kept.
	 */
	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new Sound(sound, x, y, z));
	}

	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6269_(@Nullable Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, at.m_20185_(), at.m_20186_(), at.m_20189_(), sound, source, volume, pitch);
	}

	// Heard only on the player's own (client-side) level.
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_) m_6263_(null, x, y, z, sound, source, volume, pitch);
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved() || entity.getVehicle() != null) continue;
			entity.f_19797_++;
			entity.m_8119_();
			tickPassengers(entity);
		}
		entities.removeIf(Entity::isRemoved);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.m_20197_()) {
			if (passenger.isRemoved() || passenger.getVehicle() != vehicle) continue;
			passenger.f_19797_++;
			passenger.m_6083_();
			tickPassengers(passenger);
		}
	}
}
