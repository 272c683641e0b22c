/*
 * Serves as the mod entry point. It declares deferred registers for the cairn block and its block
 * entity type, and its constructor attaches both to the mod event bus and registers the server
 * config spec. The block entity type's supplier reads the block holder, so it resolves only after
 * block registration.
 */
package dev.valrivia;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// ============================================================
// Mod entry
// ============================================================

/**
 * Echo Cairns mod entry: registers the cairn block, its block entity and the server config.
 */
@Mod(ValriVia.ID)
public final class ValriVia {
    public static final String ID = "echo_cairns";
    public static final Logger LOG = LogUtils.getLogger();

    /**
     * Builds a location in the mod's namespace, so id("main") gives echo_cairns:main.
     */
    public static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath(ID, name);
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    /**
     * The 3,600,000 blast resistance stops explosions from removing the block, and
     * PushReaction.BLOCK stops pistons from moving it.
     */
    public static final DeferredBlock<CairnBlock> BLOCK = BLOCKS.register("echo_cairn", () -> new CairnBlock(
        // destroyTime -1 makes the block unbreakable
        BlockBehaviour.Properties.of().strength(-1f, 3_600_000f).noOcclusion().pushReaction(PushReaction.BLOCK)));
    public static final DeferredRegister<BlockEntityType<?>> ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    /**
     * BLOCK.get() inside the supplier is valid only once blocks are registered; build(null) passes
     * no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CairnEntity>> ENTITY = ENTITIES.register(
        "echo_cairn", () -> BlockEntityType.Builder.of(CairnEntity::new, BLOCK.get()).build(null));

    public ValriVia(ModContainer mod) {
        // Both registers must be attached to the mod bus here, before registry events fire, or
        // their entries are never registered.
        BLOCKS.register(mod.getEventBus());
        ENTITIES.register(mod.getEventBus());
        mod.registerConfig(ModConfig.Type.SERVER, CairnConfig.SPEC);
    }
}
