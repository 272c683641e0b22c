package dev.valrivia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// ============================================================
// Death capture (server only)
//
// Snapshots the inventory at LIVING_DEATH, collects the actual drop entities at DROPS, matches them back to original inventory slots.
// Drops that match no slot are appended so nothing silently disappears.
// ============================================================

@EventBusSubscriber(modid = ValriVia.ID)
public final class DeathCapture {
    /**
     * Keyed by player UUID. Filled at death, consumed by the drops event, and cleared at the end
     * of every server tick, so death and drops must fire in the same tick.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();
    // Marker dim/pos is stored here and applied next tick, which overrides whatever later handlers assign.
    private static final Map<UUID, GlobalPos> MARKERS = new HashMap<>();

    /**
     * Holds copies of every inventory slot taken at death, so the captured stacks do not change
     * when the inventory is emptied afterwards.
     */
    private static final class Pending {
        final ServerPlayer player;
        final List<ItemStack> slots;
        final int xp;
        int heldDropXp;

        Pending(ServerPlayer p) {
            player = p;
            slots = new ArrayList<>();
            for (int i = 0; i < p.getInventory().getContainerSize(); i++)
                slots.add(p.getInventory().getItem(i).copy());
            // 0 when XP capture is off, which lets the empty check below treat the cairn as
            // item-only.
            xp = CairnConfig.xp() ? points(p) : 0;
        }
    }

    /**
     * Total experience points from the current level and progress, computed directly:
     * <p>
     * if level <= 16, xp = level^2 + 6*level
     * if level <= 31, xp = 2.5*level^2 - 40.5*level + 360
     * else, xp = 4.5*level^2 - 162.5*level + 2220
     */
    public static int points(ServerPlayer p) {
        double n = p.experienceLevel;
        // Example values: level 16 gives 256 + 96 = 352, level 17 gives 722.5 - 688.5 + 360 = 394,
        // and level 32 gives 4608 - 5200 + 2220 = 1628.
        double total = n <= 16 ? n * n + 6 * n : n <= 31 ? 2.5 * n * n - 40.5 * n + 360 : 4.5 * n * n - 162.5 * n + 2220;
        // Adds the partial level, rounded, and clamps the sum into the int range.
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, total + Math.round(p.experienceProgress * p.getXpNeededForNextLevel())));
    }

    /**
     * Without receiveCanceled, a death cancelled by an earlier handler never reaches this method,
     * so no snapshot is taken for it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void death(LivingDeathEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && CairnConfig.enabled() && !p.isSpectator() && !p.serverLevel().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY))
            PENDING.put(p.getUUID(), new Pending(p));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void experience(LivingExperienceDropEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && CairnConfig.xp()) {
            Pending pending = PENDING.get(p.getUUID());
            if (pending != null) {
                // Only held back when a snapshot exists, so release() can hand it back if no cairn
                // is built.
                pending.heldDropXp = e.getDroppedExperience();
                e.setDroppedExperience(0); // held back; released as orbs if no cairn takes it
            }
        }
    }

    /**
     * receiveCanceled is needed so that cancelled drops still consume the snapshot and release the
     * held XP.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void drops(LivingDropsEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        // Removing the entry means one death yields at most one cairn.
        Pending pending = PENDING.remove(p.getUUID());
        if (pending == null) return;
        if (e.isCanceled()) {
            release(pending); // someone else cancelled death drops entirely; honour it.
            return;
        }
        // Collect actual drop-entity contents.
        ArrayList<ItemStack> actual = new ArrayList<>();
        for (ItemEntity item : e.getDrops())
            if (!item.getItem().isEmpty()) actual.add(item.getItem().copy());

        // Assign each original slot the matching drops, up to the slot's count; slots with no matching drop stay empty.
        ArrayList<ItemStack> saved = new ArrayList<>();
        // The first inventory-size entries of saved line up with inventory slot indexes, with
        // empty entries where nothing matched. Example: a slot held 64 stone and the drops are 40
        // and 30. The slot splits off 40, then takes 24 from the second drop, and the remaining 6
        // are appended below.
        for (ItemStack original : pending.slots) {
            ItemStack matching = ItemStack.EMPTY;
            if (!original.isEmpty()) for (ItemStack stack : actual) {
                if (stack.isEmpty() || !ItemStack.isSameItemSameComponents(original, stack)) continue;
                // Takes whichever is smaller, the count the slot still needs or the count left in
                // this drop.
                int n = Math.min(original.getCount() - (matching.isEmpty() ? 0 : matching.getCount()), stack.getCount());
                // split() and shrink() reduce the drop stack itself, so amounts already taken are
                // never matched again.
                if (matching.isEmpty()) matching = stack.split(n);
                else { matching.grow(n); stack.shrink(n); }
                if (matching.getCount() == original.getCount()) break;
            }
            saved.add(matching);
        }
        // Leftovers come after the slot-aligned part, so they never shift slot positions.
        for (ItemStack item : actual) if (!item.isEmpty()) saved.add(item);

        // Crafting grid and cursor stack aren't in the inventory container list
        AbstractContainerMenu menu = p.containerMenu;
        // Copies only. The cursor and grid are emptied later, and only once a cairn exists.
        ItemStack cursor = menu.getCarried().copy();
        if (!cursor.isEmpty()) saved.add(cursor);
        ArrayList<Slot> crafting = new ArrayList<>();
        for (Slot slot : menu.slots)
            if (slot.container instanceof CraftingContainer && !slot.getItem().isEmpty()) { crafting.add(slot); saved.add(slot.getItem().copy()); }

        // The size counts the empty slot-aligned entries too, not just real stacks.
        if (saved.size() > CairnEntity.SLOTS || (saved.stream().allMatch(ItemStack::isEmpty) && pending.xp == 0)) {
            release(pending); // more stacks than slots or truly nothing to save = leave drops vanilla
            return;
        }
        // A null result leaves the drops untouched.
        CairnEntity cairn = place(p, saved, pending.xp);
        if (cairn == null) {
            release(pending); // no valid spot found or placement refused
            return;
        }
        // These clears happen only after successful placement, so items are never both dropped and
        // stored.
        e.getDrops().clear();
        menu.setCarried(ItemStack.EMPTY);
        for (Slot slot : crafting) slot.set(ItemStack.EMPTY);
        // The held drop XP is not released on this path because the cairn received the full points
        // total instead.
        if (CairnConfig.xp()) {
            p.totalExperience = 0;
            p.experienceLevel = 0;
            p.experienceProgress = 0;
        }

        GlobalPos where = GlobalPos.of(p.serverLevel().dimension(), cairn.getBlockPos());
        MARKERS.put(p.getUUID(), where);
        p.sendSystemMessage(Component.literal("Echo Cairn: " + where.pos().toShortString() + " (" + where.dimension().location() + ")"));
    }

    /**
     * Zeroing the held XP stops a second call from awarding the orbs twice.
     */
    private static void release(Pending p) {
        if (p.heldDropXp > 0) ExperienceOrb.award(p.player.serverLevel(), p.player.position(), p.heldDropXp);
        p.heldDropXp = 0;
    }

    @SubscribeEvent
    public static void tick(ServerTickEvent.Post e) {
        // Any snapshot still here missed its drops event, so its held XP is given back as orbs.
        for (Pending p : PENDING.values()) release(p); // safety net if the drops event never fired
        PENDING.clear();
        // Apply markers one tick later so they win over any mod that assigned last-death later
        MARKERS.forEach((id, pos) -> {
            // Players who are offline by now lose their marker, because the map is cleared below.
            ServerPlayer player = e.getServer().getPlayerList().getPlayer(id);
            if (player != null) player.setLastDeathLocation(Optional.of(pos));
        });
        MARKERS.clear();
    }

    // Players can't break cairns
    @SubscribeEvent
    public static void breaking(BlockEvent.BreakEvent e) {
        // Cancels every break of the cairn block, whoever the breaker is.
        if (e.getState().is(ValriVia.BLOCK.get())) e.setCanceled(true);
    }

    // ============================================================
    // Placement (rings outward from death point)
    // ============================================================

    public static CairnEntity place(ServerPlayer p, List<ItemStack> items, int xp) {
        ServerLevel w = p.serverLevel();
        BlockPos raw = p.blockPosition();
        // Clamping keeps the block below and the upper half inside the build range.
        BlockPos origin = new BlockPos(raw.getX(), Math.max(w.getMinBuildHeight() + 1, Math.min(w.getMaxBuildHeight() - 2, raw.getY())), raw.getZ());
        BlockPos found = null;
        // Phase 1: outward rings with growing vertical reach, ground must be SOLID
        int radius = CairnConfig.radius();
        // For each ring, every height up to radius is tried, upward before downward, before moving
        // to the next ring. dy = 0 is tested twice.
        search:
        for (int r = 0; r <= radius; r++)
            for (int dy = 0; dy <= radius; dy++)
                for (int sign : new int[]{1, -1})
                    for (int dx = -r; dx <= r; dx++)
                        for (int dz = -r; dz <= r; dz++) {
                            // Only cells on the square ring's edge are tested. r = 0 is the origin
                            // column alone.
                            if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                            BlockPos at = origin.offset(dx, dy * sign, dz);
                            if (free(w, at) && free(w, at.above())
                                    && w.getBlockState(at.below()).isFaceSturdy(w, at.below(), Direction.UP)
                                    && w.getFluidState(at.below()).isEmpty()
                                    && CairnAccess.place(p, at)) {
                                found = at;
                                break search;
                            }
                        }
        // Phase 2: straight up, no ground required
        if (found == null)
            for (int dy = 0; dy <= CairnConfig.upward(); dy++) {
                BlockPos at = origin.above(dy);
                if (free(w, at) && free(w, at.above()) && CairnAccess.place(p, at)) {
                    found = at;
                    break;
                }
            }
        // Phase 3: last resort, top of the column from the heightmap
        if (found == null && w.hasChunkAt(origin)) {
            BlockPos at = new BlockPos(origin.getX(), Math.max(w.getMinBuildHeight() + 1, Math.min(w.getMaxBuildHeight() - 2, w.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.getX(), origin.getZ()))), origin.getZ());
            if (free(w, at) && free(w, at.above()) && CairnAccess.place(p, at)) found = at;
        }
        if (found == null) return null;
        // Old states are kept so both halves can be restored on rollback.
        BlockState old = w.getBlockState(found), above = w.getBlockState(found.above());
        // Snapshots are taken before setBlock so the place event sees the old states
        BlockSnapshot snap = BlockSnapshot.create(w.dimension(), w, found);
        BlockSnapshot upperSnap = BlockSnapshot.create(w.dimension(), w, found.above());
        BlockState state = ValriVia.BLOCK.get().defaultBlockState();
        if (!w.setBlock(found, state, Block.UPDATE_ALL)) return null;
        // onMultiBlockPlace returns true when the place was cancelled.
        if (!w.setBlock(found.above(), state.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL)
                || EventHooks.onMultiBlockPlace(p, List.of(snap, upperSnap), Direction.UP)
                || !(w.getBlockEntity(found) instanceof CairnEntity cairn)) {
            // Restores both cells, including when the lower half succeeded but a later check
            // failed.
            w.setBlock(found, old, Block.UPDATE_ALL);
            w.setBlock(found.above(), above, Block.UPDATE_ALL);
            return null;
        }
        cairn.initialize(p, items, xp);
        return cairn;
    }

    /**
     * A cell is free only when it is in build height, in a loaded chunk, inside the world border,
     * has no block entity and no fluid, and is replaceable.
     */
    private static boolean free(ServerLevel w, BlockPos p) {
        return !w.isOutsideBuildHeight(p) && w.hasChunkAt(p) && w.getWorldBorder().isWithinBounds(p)
                && w.getBlockEntity(p) == null
                && w.getFluidState(p).isEmpty()
                && w.getBlockState(p).canBeReplaced();
    }
}
