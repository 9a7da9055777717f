// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new Matrix4f());
	}

	/**
	 * Returns a matrix; Minecraft's gives a Pose that also holds normals.
	 */
	public Matrix4f last() { return poses.peek(); }
	public void m_85836_() { poses.push(new Matrix4f(last())); }
	public void m_85849_() { poses.pop(); }
	public void m_85841_(float x, float y, float z) { last().scale(x, y, z); }
	public void m_252880_(float x, float y, float z) { last().translate(x, y, z); }
	public void m_252781_(Quaternionf rotation) { last().rotate(rotation); }
}
