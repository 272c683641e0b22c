/*
 * Registers client-only rendering hooks on the mod event bus: the renderer for the cairn block
 * entity type, and the greyscale shader, whose loaded instance is kept in CairnMaterials.shader.
 */
package dev.valrivia.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import dev.valrivia.ValriVia;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

@EventBusSubscriber(modid = ValriVia.ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class CairnClient {
    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerBlockEntityRenderer(ValriVia.ENTITY.get(), CairnRenderer::new);
    }

    @SubscribeEvent
    public static void shaders(RegisterShadersEvent e) throws IOException {
        // The callback only runs after loading succeeds; until it has, CairnRenderer draws nothing
        // because it checks this field for null.
        e.registerShader(new ShaderInstance(e.getResourceProvider(), ValriVia.id("greyscale"), DefaultVertexFormat.NEW_ENTITY), shader -> CairnMaterials.shader = shader);
    }
}
