/*
 * Holds the model layer key wemc:bubble with layer "main". BubbleRenderer uses this key to fetch
 * the baked bubble model, so any code that registers the layer's definition must use this same
 * key.
 */
package evnofen.wemc.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

@Environment(EnvType.CLIENT)
public class WemcModelLayers {

    public static final ModelLayerLocation BUBBLE = new ModelLayerLocation(new ResourceLocation("wemc", "bubble"), "main");
}
