// Stand-in for Minecraft's RegistryAccess: the data-driven registries, filled from data files as entries are asked for.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
	public static final RegistryAccess DATA = new RegistryAccess();
	private static final Map<ResourceKey<?>, Function<JsonObject, ?>> LOADERS = Map.of(Registries.f_268580_,
			json -> new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		// Any key yields a registry here, empty at first; Minecraft's m_175515_ throws for an
		// unknown registry.
		return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey) k, LOADERS.get(k)));
	}
}
