// Stand-in for Minecraft's Registry: ids to values; a data-driven one reads a missing entry from data/<ns>/<registry>/<path>.json.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	@Nullable private final Function<JsonObject, T> loader;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key, @Nullable Function<JsonObject, T> loader) {
		this.key = key;
		this.loader = loader;
	}

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		// A repeated id just overwrites here; Minecraft's registration rejects duplicate keys.
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	@Nullable public T m_7745_(ResourceLocation id) { return byId.get(id); }
	@Nullable public ResourceLocation m_7981_(T value) { return ids.get(value); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }

	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		T value = byId.get(entry.location());
		JsonObject json = value == null && loader != null ? data(entry.location(), key.location().getPath()) : null;
		if (json != null) value = m_122965_(this, entry.location(), loader.apply(json));
		if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + entry);
		// A new Holder is made per lookup; Minecraft returns the registry's own holder each time.
		return new Holder.Reference<>(entry, value);
	}

	@Nullable
	public static JsonObject data(ResourceLocation id, String folder) {
		InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json");
		if (in == null) return null;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
