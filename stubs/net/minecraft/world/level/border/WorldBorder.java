// Stand-in.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Every position is inside, unlike Minecraft's border.
     */
    public boolean isWithinBounds(BlockPos pos) { return true; }
}
