// Stand-in for Minecraft's ItemRenderer: records each stack it is asked to draw, with the pose.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
	public record Drawn(ItemStack stack, ItemDisplayContext context, Matrix4f pose, BakedModel model) {}

	public final List<Drawn> drawn = new ArrayList<>();

	public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
		return new BakedModel(stack.m_41720_());
	}

	public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
		// Only records the stack, context, a pose copy and model; Minecraft draws the item.
		drawn.add(new Drawn(stack, context, new Matrix4f(pose.last()), model));
	}
}
