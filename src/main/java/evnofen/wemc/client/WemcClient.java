/*
 * Runs once when the client starts and, through the Fabric registries, gives each of the mod's two
 * entity types a renderer factory and ties the bubble's model layer id to BubbleModel's layer
 * data.
 */
package evnofen.wemc.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import evnofen.wemc.entity.WemcEntities;

/**
 * Client entrypoint: registers the renderers of the mod's two entities and the bubble's model layer.
 */
@Environment(EnvType.CLIENT)
public class WemcClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(WemcEntities.THROWN_TOOL, ThrownToolEntityRenderer::new);
        EntityRendererRegistry.register(WemcEntities.BUBBLE, BubbleRenderer::new);
        // ClientTest bakes this same layer data and expects a single cube in its "bubble" part, so
        // changing the model changes that test too.
        EntityModelLayerRegistry.registerModelLayer(WemcModelLayers.BUBBLE, BubbleModel::getTexturedModelData);
    }
}
