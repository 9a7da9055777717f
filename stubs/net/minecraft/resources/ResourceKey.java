// Stand-in for Minecraft's ResourceKey: an id within a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
	private final ResourceLocation registry;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
		// A new key each call; Minecraft interns keys so equal ones are one object.
		return new ResourceKey<>(registry.location, id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation id) {
		return new ResourceKey<>(new ResourceLocation("root"), id);
	}

	public ResourceLocation location() { return location; }
	public ResourceLocation registry() { return registry; }

	@Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location); }
	@Override public int hashCode() { return toString().hashCode(); }
	@Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
