// Stand-in.
package net.neoforged.neoforge.event.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.util.BlockSnapshot;

public abstract class BlockEvent extends Event {
    private final BlockState state;
    protected BlockEvent(BlockState state) { this.state = state; }
    public BlockState getState() { return state; }
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(state); }
    }
    public static class EntityMultiPlaceEvent extends BlockEvent implements ICancellableEvent {
        public EntityMultiPlaceEvent(List<BlockSnapshot> blockSnapshots, Entity entity) { super(blockSnapshots.get(0).level().getBlockState(blockSnapshots.get(0).pos())); }
    }
}
