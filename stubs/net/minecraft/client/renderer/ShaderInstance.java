// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private final String name;
    public ShaderInstance(ResourceProvider provider, ResourceLocation id, VertexFormat format) throws IOException {
        name = id.toString();
        // Only checks that the three files open; nothing is parsed or compiled, unlike Minecraft.
        for (String file : new String[] {".json", ".vsh", ".fsh"})
            try (InputStream in = provider.open(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "shaders/core/" + id.getPath() + file))) { if (in == null) throw new FileNotFoundException(id + file); }
    }
    public String getName() { return name; }
}
