// Small working replacement for Pehkui's ScaleRegistries: the scale types by id.
package virtuoel.pehkui.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ScaleRegistries {
	public static final Map<ResourceLocation, ScaleType> SCALE_TYPES = new LinkedHashMap<>();

	public static <E> E register(Map<ResourceLocation, E> registry, ResourceLocation id, E entry) {
		registry.put(id, entry);
		return entry;
	}
}
