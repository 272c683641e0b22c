/*
 * Makes an invisible two-block block whose LOWER half alone gets a CairnEntity. A bare-hand
 * right-click on either half, on the server by a ServerPlayer, passes that player to the entity's
 * recover. New states default to LOWER, so a click on the UPPER half must first move down one
 * block to reach the data.
 */
package dev.valrivia;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.DOUBLE_BLOCK_HALF;

public final class CairnBlock extends Block implements EntityBlock {
    public CairnBlock(Properties p) {
        super(p);
        registerDefaultState(defaultBlockState().setValue(DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(DOUBLE_BLOCK_HALF); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return state.getValue(DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER ? new CairnEntity(pos, state) : null; }
    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Example: an UPPER click at (0, 65, 0) looks up the entity at (0, 64, 0).
        BlockPos lower = state.getValue(DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
        if (!level.isClientSide && player instanceof ServerPlayer p && level.getBlockEntity(lower) instanceof CairnEntity cairn) cairn.recover(p);
        // SUCCESS is returned on both sides, whether or not recover ran.
        return InteractionResult.SUCCESS;
    }
}
