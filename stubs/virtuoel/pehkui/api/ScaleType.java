// Small working replacement for Pehkui's ScaleType: each entity's data for this type.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class ScaleType {
	private final Map<Entity, ScaleData> data = new WeakHashMap<>();

	public ScaleData getScaleData(Entity entity) {
		return data.computeIfAbsent(entity, e -> new ScaleData());
	}

	public static class Builder {
		public static Builder create() { return new Builder(); }
		public ScaleType build() { return new ScaleType(); }
	}
}
