// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class StateDefinition {
    public static final class Builder<O, S> {
        public final Map<EnumProperty<?>, Object> values = new HashMap<>();
        /**
         * Only each property's first constant is kept, so a block gets one state here, not every
         * combination.
         */
        public void add(EnumProperty<?>... properties) { for (EnumProperty<?> p : properties) values.put(p, p.type().getEnumConstants()[0]); }
    }
}
