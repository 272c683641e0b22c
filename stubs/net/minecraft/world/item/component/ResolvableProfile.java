// Stand-in.
package net.minecraft.world.item.component;

import com.mojang.authlib.GameProfile;
import com.mojang.serialization.*;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public record ResolvableProfile(GameProfile gameProfile) {
    public static final Codec<ResolvableProfile> CODEC = new Codec<>() {
        @SuppressWarnings("unchecked")
        @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ResolvableProfile value) {
            CompoundTag tag = new CompoundTag();
            tag.putUUID("id", value.gameProfile.getId());
            tag.putString("name", value.gameProfile.getName());
            return new DataResult<>(Optional.of((T) tag));
        }
        @Override public <T> DataResult<ResolvableProfile> parse(DynamicOps<T> ops, T input) {
            // Any input that is not a compound gives an empty result, while the game's codec also
            // accepts a bare name string.
            return new DataResult<>(input instanceof CompoundTag t ? Optional.of(new ResolvableProfile(new GameProfile(t.getUUID("id"), t.getString("name")))) : Optional.empty());
        }
    };
}
