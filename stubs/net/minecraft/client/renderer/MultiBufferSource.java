// Stand-in for Minecraft's MultiBufferSource; BufferSource records the vertices drawn per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	record Vertex(float x, float y, float z, float red, float green, float blue, float alpha) {}

	class BufferSource implements MultiBufferSource {
		public final Map<RenderType, List<Vertex>> drawn = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			// Vertices are only stored per render type here; nothing is drawn or flushed, unlike
			// Minecraft.
			List<Vertex> vertices = drawn.computeIfAbsent(type, t -> new ArrayList<>());
			return (x, y, z, red, green, blue, alpha) -> vertices.add(new Vertex(x, y, z, red, green, blue, alpha));
		}
	}
}
