// Stand-in for Minecraft's ModelPart: boxes and named children, drawn through the pose (model units are 1/16 block).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

public class ModelPart {
	public record Cube(float x1, float y1, float z1, float x2, float y2, float z2) {}

	private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
	public final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private final PartPose pose;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.pose = pose;
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/**
	 * Only the pose offset is applied, and light, overlay, visibility and rotation are ignored;
	 * Minecraft's ModelPart also rotates, skips hidden parts and writes light, overlay, UV and
	 * normals.
	 */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		poseStack.m_252880_(pose.x() / 16, pose.y() / 16, pose.z() / 16);
		for (Cube cube : cubes) {
			for (int[] face : FACES) {
				for (int corner : face) {
					Vector3f v = poseStack.last().transformPosition(new Vector3f((corner & 4) == 0 ? cube.x1() : cube.x2(),
							(corner & 2) == 0 ? cube.y1() : cube.y2(), (corner & 1) == 0 ? cube.z1() : cube.z2()).div(16));
					buffer.vertex(v.x, v.y, v.z, red, green, blue, alpha);
				}
			}
		}
		children.values().forEach(child -> child.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha));
		poseStack.m_85849_();
	}
}
