// Stand-in for Minecraft's RenderType: a named way of drawing, with its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture, boolean translucent) {
	public static RenderType m_110454_(ResourceLocation texture, boolean outline) {
		// The outline flag is ignored here; every call gives the same translucent type.
		return new RenderType("entity_translucent", texture, true);
	}
}
