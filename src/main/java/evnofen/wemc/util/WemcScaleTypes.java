package evnofen.wemc.util;

import net.minecraft.resources.ResourceLocation;

import evnofen.wemc.Wemc;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

/**
 * The mod's Pehkui scale types; SIZE is what the Small curse shrinks.
 */
public class WemcScaleTypes {
    /**
     * Registration runs in the static initializer, so the type exists only once this class is
     * touched, which is what init() is for.
     */
    public static final ScaleType SIZE = ScaleRegistries.register(ScaleRegistries.SCALE_TYPES, new ResourceLocation(Wemc.MOD_ID, "size"), ScaleType.Builder.create().build());

    /**
     * Loads this class, which registers the scale types.
     */
    public static void init() {
    }
}
