// Stand-in.
package net.minecraft.client.renderer;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    /**
     * These only hold values; unlike Minecraft, nothing applies render state.
     */
    public record ShaderStateShard(Supplier<ShaderInstance> shader) {}
    public record TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {}
    public record LightmapStateShard(boolean lightmap) {}
    public record OverlayStateShard(boolean overlay) {}
}
