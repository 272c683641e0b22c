// Stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Vector3f;

public class PlayerModel<T extends LivingEntity> {
    public boolean young, crouching, riding;
    public float attackTime;
    public PlayerModel(ModelPart root, boolean slim) {}
    public void setAllVisible(boolean visible) {}
    /** Sends its top, its feet and a point before its face (to -Z) through the pose. */
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        for (Vector3f p : new Vector3f[] {new Vector3f(0, 0, 0), new Vector3f(0, 1.5f, 0), new Vector3f(0, 0, -1)}) {
            pose.last().pose().transformPosition(p);
            buffer.addVertex(p.x, p.y, p.z, color, 0, 0, overlay, light, 0, 1, 0);
        }
    }
}
