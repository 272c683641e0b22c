/*
 * Caches one RenderType per texture, each drawing through the greyscale shader; computeIfAbsent
 * gives every later request for a texture the same instance. The shader field is read through a
 * supplier when the type is used, not when it is built, so a type made before the field is set
 * still sees the shader afterwards.
 */
package dev.valrivia.client;

import com.mojang.blaze3d.vertex.*;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public final class CairnMaterials {
    /** Set by CairnClient once the greyscale shader has loaded. */
    public static ShaderInstance shader;
    private static final Map<ResourceLocation, RenderType> TYPES = new ConcurrentHashMap<>();
    public static final Function<ResourceLocation, RenderType> MATERIAL = texture -> TYPES.computeIfAbsent(texture, t -> RenderType.create("echo_cairns_statue",
        DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false, RenderType.CompositeState.builder()
            .setShaderState(new RenderStateShard.ShaderStateShard(() -> shader)).setTextureState(new RenderStateShard.TextureStateShard(t, false, false))
            .setLightmapState(new RenderStateShard.LightmapStateShard(true)).setOverlayState(new RenderStateShard.OverlayStateShard(true)).createCompositeState(true)));
}
