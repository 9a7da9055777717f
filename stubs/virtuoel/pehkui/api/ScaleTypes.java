// Small working replacement for Pehkui's ScaleTypes.
package virtuoel.pehkui.api;

import net.minecraft.resources.ResourceLocation;

public class ScaleTypes {
	public static final ScaleType BASE = ScaleRegistries.register(ScaleRegistries.SCALE_TYPES, new ResourceLocation("pehkui", "base"), ScaleType.Builder.create().build());
}
