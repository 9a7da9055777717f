// Stand-in for Minecraft's EntityRendererProvider and its Context (registered model layers, the item renderer).
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		private final Map<ModelLayerLocation, LayerDefinition> layers;
		private final ItemRenderer itemRenderer;

		public Context(Map<ModelLayerLocation, LayerDefinition> layers, ItemRenderer itemRenderer) {
			this.layers = layers;
			this.itemRenderer = itemRenderer;
		}

		public ModelPart m_174023_(ModelLayerLocation layer) {
			LayerDefinition definition = layers.get(layer);
			if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
			return definition.bakeRoot();
		}

		public ItemRenderer m_174025_() { return itemRenderer; }
	}
}
