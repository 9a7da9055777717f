/*
 * Defines and draws the bubble entity's client-side model, made of a single cube part named
 * "bubble". getTexturedModelData builds that part and returns its layer definition. The
 * constructor receives a baked root from BubbleRenderer through WemcModelLayers.BUBBLE and picks
 * the part out by the same name, so the two strings must match. Drawing and the root accessor both
 * use that single part, and no animation is applied.
 */
package evnofen.wemc.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import evnofen.wemc.entity.BubbleEntity;

@Environment(EnvType.CLIENT)
public class BubbleModel<T extends BubbleEntity> extends HierarchicalModel<T> {
    private final ModelPart bubble;

    public BubbleModel(ModelPart root) {
        this.bubble = root.m_171324_("bubble");
    }

    public static LayerDefinition getTexturedModelData() {
        MeshDefinition modelData = new MeshDefinition();
        PartDefinition modelPartData = modelData.m_171576_();

        // The box covers -15 to 15 on x and z and -30 to 0 on y. With the pivot at y 24, it sits
        // between y -6 and 24, so its base lies at y 24. The texture is read from offset 0,0 on
        // the 128 by 128 sheet given below.
        modelPartData.m_171599_("bubble",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171488_(-15.0F,
                                -30.0F,
                                -15.0F,
                                30.0F,
                                30.0F,
                                30.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(modelData, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack matrices, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        bubble.m_104306_(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    /**
     * The cube is returned as the root part because the model has no other parts.
     */
    @Override
    public ModelPart m_142109_() {
        return bubble;
    }
}
