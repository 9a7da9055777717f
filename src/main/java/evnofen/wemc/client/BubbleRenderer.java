/*
 * Draws the bubble entity with BubbleModel and the wemc bubble texture, scaled to the entity's
 * current height. Each frame it pushes a pose, scales and shifts the model, draws it with a white
 * tint at alpha 0.5, then pops the pose before the base renderer runs.
 */
package evnofen.wemc.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import evnofen.wemc.entity.BubbleEntity;

@Environment(EnvType.CLIENT)
public class BubbleRenderer extends EntityRenderer<BubbleEntity> {
    private final Model model;

    /**
     * Shared by m_5478_ and the render type in m_7392_, so both always use the same texture.
     */
    protected final ResourceLocation TEXTURE = new ResourceLocation("wemc", "textures/entity/bubble.png");


    public BubbleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new BubbleModel<BubbleEntity>(context.m_174023_(WemcModelLayers.BUBBLE));
        this.f_114477_ = 0.8F;
    }

    @Override
    public ResourceLocation m_5478_(BubbleEntity entity) {
        return TEXTURE;
    }


    @Override
    public void m_7392_(BubbleEntity mobEntity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        // The scale is the entity's height divided by 0.9. For example, a height of 1.8 gives a
        // scale of 2 and a height of 0.9 gives 1. The negative y factor flips the model
        // vertically.
        float scale = mobEntity.m_20206_() / 0.9F;
        matrixStack.m_85836_();
        matrixStack.m_85841_(scale, -scale, scale);
        // Lifts the model's base (y 24) up to the entity's feet.
        matrixStack.m_252880_(0.0F, -1.5F, 0.0F);
        // The colour arguments leave the texture's own colours unchanged (1,1,1) and pass alpha
        // 0.5.
        model.m_7695_(matrixStack, vertexConsumerProvider.m_6299_(RenderType.m_110454_(TEXTURE, false)),
                packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5F);
        // The pose is popped before the superclass call, so the scale and shift stay out of
        // anything the base renderer draws.
        matrixStack.m_85849_();
        super.m_7392_(mobEntity, entityYaw, partialTicks, matrixStack, vertexConsumerProvider, packedLight);
    }
}
