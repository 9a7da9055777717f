// Stand-in for Minecraft's BakedModel: which item's model it is.
package net.minecraft.client.resources.model;

import net.minecraft.world.item.Item;

public record BakedModel(Item item) {
}
