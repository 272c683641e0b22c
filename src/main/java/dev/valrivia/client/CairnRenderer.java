/*
 * Draws a player figure on each cairn block, using the skin of the cairn's stored profile, rotated
 * by its facing and passed through CairnMaterials.MATERIAL.
 */
package dev.valrivia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.valrivia.CairnEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class CairnRenderer implements BlockEntityRenderer<CairnEntity> {
    private final PlayerModel<LivingEntity> normal;
    private final PlayerModel<LivingEntity> slim;

    public CairnRenderer(BlockEntityRendererProvider.Context context) {
        this.normal = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false);
        this.slim = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    public void render(CairnEntity cairn, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        if (cairn.profile() == null || CairnMaterials.shader == null) {
            return;
        }

        var skin = Minecraft.getInstance().getSkinManager().getInsecureSkin(cairn.profile().gameProfile());
        // Both models are baked once in the constructor; the skin's arm type picks which one.
        var model = skin.model() == PlayerSkin.Model.SLIM ? slim : normal;
        // The models are reused across renders, so their pose flags are reset to a standing adult
        // each time.
        model.setAllVisible(true);
        model.young = false;
        model.crouching = false;
        model.attackTime = 0;
        model.riding = false;

        pose.pushPose();
        try {
            // The flipped player model hangs 1.5 blocks below its origin; 1.5 × 0.9375 = 1.40625
            // puts its feet on the block floor.
            pose.translate(0.5, 1.40625, 0.5);
            // A facing of 0 gives a 180 degree turn.
            pose.mulPose(Axis.YP.rotationDegrees(180 - cairn.facing()));
            pose.scale(-0.9375F, -0.9375F, 0.9375F);
            // A color of -1 sets every ARGB bit, so the skin is drawn untinted.
            model.renderToBuffer(pose, buffers.getBuffer(CairnMaterials.MATERIAL.apply(skin.texture())), light, OverlayTexture.NO_OVERLAY, -1);
        } finally {
            pose.popPose();
        }
    }

    @Override
    public AABB getRenderBoundingBox(CairnEntity c) {
        // Covers the block and the one above it, so the two-block-tall figure is not culled early.
        return new AABB(Vec3.atLowerCornerOf(c.getBlockPos()), Vec3.atLowerCornerOf(c.getBlockPos().offset(1, 2, 1)));
    }
}
