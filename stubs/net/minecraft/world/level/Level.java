// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide = false;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public GameRules getGameRules() { return gameRules; }
    /**
     * A fresh border on each call that accepts every position, unlike Minecraft's single shared
     * border.
     */
    public WorldBorder getWorldBorder() { return new WorldBorder(); }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < -64 || pos.getY() >= 320; }
    /**
     * Every chunk counts as loaded here.
     */
    public boolean hasChunkAt(BlockPos pos) { return true; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getAllEntities() { return entities; }
    /**
     * Ignores flags and sends no neighbor updates or block callbacks, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        if (!getBlockState(pos).is(state.getBlock())) blockEntities.put(pos, state.getBlock() instanceof EntityBlock b ? b.newBlockEntity(pos, state) : null);
        blocks.put(pos, state);
        if (getBlockEntity(pos) != null) getBlockEntity(pos).setLevel(this);
        return true;
    }
    /**
     * Ignores the heightmap type and counts every non-air block.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = -64;
        for (var e : blocks.entrySet()) if (e.getKey().getX() == x && e.getKey().getZ() == z && !e.getValue().is(Blocks.AIR)) top = Math.max(top, e.getKey().getY() + 1);
        return top;
    }
}
