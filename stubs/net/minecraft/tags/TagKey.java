// Stand-in for Minecraft's TagKey: its values come from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> VALUES = new ConcurrentHashMap<>();

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public Set<ResourceLocation> values() {
		return VALUES.computeIfAbsent(this, tag -> {
			String folder = registry.location().getPath();
			JsonObject json = Registry.data(location, "tags/" + (folder.equals("item") ? "items" : folder));
			Set<ResourceLocation> values = new HashSet<>();
			// Each entry is taken as a plain id; Minecraft also resolves "#" tag references and
			// objects with "id" and "required".
			if (json != null) json.getAsJsonArray("values").forEach(v -> values.add(new ResourceLocation(v.getAsString())));
			return values;
		});
	}
}
