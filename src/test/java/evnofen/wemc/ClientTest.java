/*
 * Starts the mod's client side and draws each entity into recording buffers, then reads back what
 * was recorded. The checks cover the renderer registered for each entity type, the bubble model's
 * single cube, and the render type, vertex count, alpha and extent of a drawn bubble. For a thrown
 * tool they cover the stack, display context and pose handed to the item renderer. Each draw must
 * leave the pose stack at identity, which shows that every push was matched by a pop.
 */
package evnofen.wemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.loader.impl.Game;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import evnofen.wemc.client.BubbleModel;
import evnofen.wemc.client.BubbleRenderer;
import evnofen.wemc.client.ThrownToolEntityRenderer;
import evnofen.wemc.entity.BubbleEntity;
import evnofen.wemc.entity.ThrownToolEntity;
import evnofen.wemc.entity.WemcEntities;

class ClientTest {
    private final ServerLevel level = World.level();

    @BeforeAll
    static void startClient() throws ReflectiveOperationException {
        Game.startClient();
    }

    @Test
    void theClientStartMakesEachEntitysRendererAndTheBubbleLayer() {
        assertInstanceOf(ThrownToolEntityRenderer.class, Game.RENDERERS.get(WemcEntities.THROWN_TOOL));
        assertInstanceOf(BubbleRenderer.class, Game.RENDERERS.get(WemcEntities.BUBBLE));
        ModelPart bubble = BubbleModel.getTexturedModelData().bakeRoot().m_171324_("bubble");
        // The bubble part is one cube, 30 pixels wide and deep, spanning y from -30 to 0.
        assertEquals(List.of(new ModelPart.Cube(-15, -30, -15, 15, 0, 15)), bubble.cubes);
    }

    @Test
    void aBubbleIsDrawnTranslucentAndScaledToItsHeightFromItsFeetUp() {
        BubbleEntity bubble = WemcEntities.BUBBLE.m_20615_(level);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack pose = new PoseStack();
        ((BubbleRenderer) Game.RENDERERS.get(WemcEntities.BUBBLE)).m_7392_(bubble, 0, 0, pose, buffers, 0);
        // Only the first recorded render type is read, so the bubble is expected to draw through a
        // single one.
        RenderType type = buffers.drawn.keySet().iterator().next();
        assertEquals(new RenderType("entity_translucent", new ResourceLocation("wemc:textures/entity/bubble.png"), true), type);
        List<MultiBufferSource.Vertex> vertices = buffers.drawn.get(type);
        // The single cube gives 24 vertices, four for each of its six faces.
        assertEquals(24, vertices.size());
        assertTrue(vertices.stream().allMatch(v -> v.alpha() == 0.5F));
        // The largest x is the cube's 15 pixels, 15/16 of a block, times the 1.5 / 0.9 scale.
        float scale = 1.5F / 0.9F;
        assertEquals(15 / 16F * scale, vertices.stream().map(MultiBufferSource.Vertex::x).max(Float::compare).get(), 1e-5);
        // A lowest y of 0 shows that the drawn bubble starts at the entity's position and extends
        // upward from there.
        assertEquals(0, vertices.stream().map(MultiBufferSource.Vertex::y).min(Float::compare).get(), 1e-5);
        assertTrue(new Matrix4f().equals(pose.last(), 0));
    }

    @Test
    void aThrownToolIsDrawnAsItsItemSpinningWithItsAge() {
        ThrownToolEntityRenderer renderer = (ThrownToolEntityRenderer) Game.RENDERERS.get(WemcEntities.THROWN_TOOL);
        ThrownToolEntity tool = new ThrownToolEntity(level, new ServerPlayer(level), World.stack(Items.IRON_SWORD, Wemc.YEET, 1));
        // The expected matrix below is worked out for f_19797_ set to 1.
        tool.f_19797_ = 1;
        PoseStack pose = new PoseStack();
        renderer.m_7392_(tool, 0, 0, pose, new MultiBufferSource.BufferSource(), 0);
        // Reads the item renderer's last recorded draw, which is the one this render call just
        // made.
        ItemRenderer.Drawn drawn = renderer.itemRenderer.drawn.get(renderer.itemRenderer.drawn.size() - 1);
        assertEquals(tool.getItem().toString(), drawn.stack().toString());
        assertEquals(ItemDisplayContext.GROUND, drawn.context());
        // The expected pose is a Y rotation of -270 degrees, then Z by 180, then Y by 360,
        // compared within 1e-5.
        Matrix4f expected = new Matrix4f().rotateY((float) Math.toRadians(-270)).rotateZ((float) Math.toRadians(180)).rotateY((float) Math.toRadians(360));
        assertTrue(expected.equals(drawn.pose(), 1e-5F));
        assertTrue(new Matrix4f().equals(pose.last(), 0));
    }
}
