// Stand-in for Minecraft's DamageSources: damage sources whose types come from the damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
	private final RegistryAccess registries;

	public DamageSources(RegistryAccess registries) {
		this.registries = registries;
	}

	private DamageSource source(String type, @Nullable Entity direct, @Nullable Entity causing) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type));
		return new DamageSource(registries.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
	}

	public DamageSource m_269525_(Entity trident, @Nullable Entity thrower) { return source("trident", trident, thrower); }
	public DamageSource arrow(Entity arrow, @Nullable Entity shooter) { return source("arrow", arrow, shooter); }
	public DamageSource playerAttack(Player player) { return source("player_attack", player, player); }
}
