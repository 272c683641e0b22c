// Stand-in.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        // Picks by one UUID hash bit and loads nothing, unlike Minecraft.
        boolean slim = (profile.getId().hashCode() & 1) == 1;
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/" + (slim ? "slim/alex" : "wide/steve") + ".png"), slim ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE);
    }
}
