/*
 * Draws a thrown tool entity as its own item stack with the GROUND display context. Inside one
 * pushed pose it turns the stack to the entity's interpolated yaw and pitch, adds a spin that
 * grows with getSpinAge, resolves the stack's baked model and renders it. It pops the pose before
 * calling the base renderer.
 */
package evnofen.wemc.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import evnofen.wemc.entity.ThrownToolEntity;

@Environment(EnvType.CLIENT)
public class ThrownToolEntityRenderer extends EntityRenderer<ThrownToolEntity> {

    /**
     * Taken from the renderer context once and reused for both the model lookup and the draw call.
     */
    public final ItemRenderer itemRenderer;

    public ThrownToolEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.2F;
        this.f_114478_ = 0.5F;
    }

    @Override
    public void m_7392_(ThrownToolEntity entityIn, float entityYaw, float tickDelta, PoseStack matrixStack, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStack.m_85836_();
        ItemStack itemStack = entityIn.getItem();
        float age = entityIn.getSpinAge();

        // Yaw is blended between the previous and current values by tickDelta, then turned 270
        // degrees back so the item lines up with the entity's heading.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(tickDelta, entityIn.f_19859_, entityIn.m_146908_()) - 270.0F));
        // The spin adds 180 degrees per unit of spin age to the interpolated pitch. For example,
        // an age of 0.5 adds 90 degrees and an age of 2 adds a full 360.
        matrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(tickDelta, entityIn.f_19860_, entityIn.m_146909_()) + (180.0F*age)));
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(360.0F));

        // The model is resolved for this particular stack, with the entity's level and its id as
        // extra inputs, so the item overrides for this stack apply.
        BakedModel bakedModel = itemRenderer.m_174264_(itemStack, entityIn.m_9236_(), null, entityIn.m_19879_());
        itemRenderer.m_115143_(itemStack, ItemDisplayContext.GROUND, false, matrixStack, bufferIn, packedLightIn, OverlayTexture.f_118083_, bakedModel);

        matrixStack.m_85841_(1f, 1f, 1f);
        matrixStack.m_252880_(0.1F, -0.2F, 0.0F);
        // The pose is popped before the superclass call, so the spin rotations do not carry over
        // into the base renderer's drawing.
        matrixStack.m_85849_();
        super.m_7392_(entityIn, entityYaw, tickDelta, matrixStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(ThrownToolEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
