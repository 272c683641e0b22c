// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final CompositeState state;
    private RenderType(CompositeState state) { this.state = state; }
    /**
     * Keeps only the composite state; the name, format, mode, buffer size and flags are ignored,
     * unlike Minecraft.
     */
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { return new RenderType(state); }
    public ResourceLocation texture() { return state.texture.texture(); }
    public ShaderInstance shader() { return state.shader.shader().get(); }
    public static final class CompositeState {
        private RenderStateShard.ShaderStateShard shader;
        private RenderStateShard.TextureStateShard texture;
        public static CompositeState builder() { return new CompositeState(); }
        public CompositeState setShaderState(RenderStateShard.ShaderStateShard shader) { this.shader = shader; return this; }
        public CompositeState setTextureState(RenderStateShard.TextureStateShard texture) { this.texture = texture; return this; }
        /**
         * Lightmap and overlay settings are discarded here.
         */
        public CompositeState setLightmapState(RenderStateShard.LightmapStateShard lightmap) { return this; }
        public CompositeState setOverlayState(RenderStateShard.OverlayStateShard overlay) { return this; }
        public CompositeState createCompositeState(boolean outline) { return this; }
    }
}
