// Stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    private final BlockState state;
    protected BlockEvent(BlockState state) { this.state = state; }
    public BlockState getState() { return state; }
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        /**
         * Drops level, position and player, while NeoForge keeps them for its getters.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(state); }
    }
}
