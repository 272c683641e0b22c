// Stand-in.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    /**
     * Unlike Minecraft, drops nothing and skips game-mode and tool checks.
     */
    public boolean destroyBlock(BlockPos pos) {
        var level = player.level();
        return !NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled() && level.removeBlock(pos, false);
    }
}
