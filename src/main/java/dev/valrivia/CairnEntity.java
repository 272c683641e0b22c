/*
 * Block entity that holds a player's saved inventory of up to 54 stacks, XP points, skin profile,
 * facing and selected hotbar slot, and gives them back on recovery. initialize fills it once.
 * recover first puts stacks back into their original slots, then merges the rest into free space
 * and opens a take-only chest view of whatever did not fit. allowed and valid gate every recovery,
 * menu creation and click. erase removes the block, along with a matching block above it, once no
 * items or XP remain; only profile, name and facing are synced to clients.
 */
package dev.valrivia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class CairnEntity extends BlockEntity implements MenuProvider {
    /**
     * 54 matches the 9x6 chest menu in createMenu, giving one menu slot per stored stack.
     */
    public static final int SLOTS = 54;
    private NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
    private UUID owner;
    private ResolvableProfile profile;
    private String name = "Player";
    /**
     * Set by the first recovery. After that, recoveries no longer restore slot positions and only
     * merge leftovers.
     */
    private boolean restored;
    /**
     * Hotbar index taken at initialize and clamped to 0–8 when it is restored.
     */
    private int selected;
    private int xp;
    private float facing;

    public CairnEntity(BlockPos p, BlockState s) {
        super(ValriVia.ENTITY.get(), p, s);
    }

    public ResolvableProfile profile() { return profile; }
    public float facing() { return facing; }

    public UUID owner() { return owner; }
    public int experience() { return xp; }
    public ItemStack item(int slot) { return items.get(slot); }
    public boolean restored() { return restored; }
    /**
     * Empty means zero XP and every slot empty; recover and erase use this to decide whether the
     * block goes away.
     */
    public boolean empty() { return xp == 0 && items.stream().allMatch(ItemStack::isEmpty); }

    /**
     * Requires a non-spectator who is either the owner, or a permission-level-2 operator while
     * operatorRecovery is on and the config is loaded. Every CairnAccess provider must also agree.
     */
    public boolean allowed(ServerPlayer p) {
        return !p.isSpectator()
            && (p.getUUID().equals(owner) || (CairnConfig.SPEC.isLoaded() && CairnConfig.OPS.get() && p.hasPermissions(2)))
            && CairnAccess.recover(p, this);
    }

    public void initialize(ServerPlayer p, List<ItemStack> saved, int points) {
        // More than 54 stacks is rejected rather than truncated; fewer stacks leave the trailing
        // slots empty.
        if (saved.size() > SLOTS) throw new IllegalArgumentException("Too many cairn stacks");
        owner = p.getUUID();
        name = p.getGameProfile().getName();
        profile = new ResolvableProfile(p.getGameProfile());
        facing = p.getYRot();
        selected = p.getInventory().selected;
        xp = points;
        // Each stack is copied so later changes to the caller's list leave the stored stacks
        // unchanged.
        for (int i = 0; i < saved.size(); i++) items.set(i, saved.get(i).copy());
        setChanged();
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    public void recover(ServerPlayer p) {
        if (!allowed(p)) {
            p.displayClientMessage(Component.literal("This Echo Cairn belongs to " + name + "."), true);
            return;
        }
        // valid repeats allowed and adds world, position and reach checks; failing those returns
        // without a message.
        if (!valid(p)) return;
        if (!p.containerMenu.getCarried().isEmpty()) {
            p.displayClientMessage(Component.literal("Put away the item on your cursor first."), true);
            return;
        }

        Inventory inv = p.getInventory();
        List<ItemStack> remaining = new ArrayList<>();
        if (!restored) {
            // First recovery puts every stack back into its original slot; whatever it displaces is kept aside.
            List<ItemStack> saved = items.stream().map(ItemStack::copy).toList();
            // NonNullList.clear resets every entry to EMPTY but keeps all 54 positions, so
            // items.set(slot++) below stays in bounds.
            items.clear();
            // Example: stored slot 3 holds a sword and the player now has dirt in slot 3; the
            // sword goes back to slot 3 and the dirt joins remaining.
            for (int i = 0; i < inv.getContainerSize() && i < saved.size(); i++) {
                ItemStack original = saved.get(i);
                if (original.isEmpty()) continue;
                ItemStack displaced = inv.getItem(i);
                if (!displaced.isEmpty()) remaining.add(displaced.copy());
                inv.setItem(i, original.copy());
            }
            // Stored stacks past the inventory size have no home slot, so they go straight to
            // remaining.
            for (int i = inv.getContainerSize(); i < saved.size(); i++) {
                if (!saved.get(i).isEmpty()) remaining.add(saved.get(i).copy());
            }
            inv.selected = Math.max(0, Math.min(8, selected));
            // Sends the client the restored hotbar selection, which the server-side field change
            // does not send on its own.
            p.connection.send(new ClientboundSetCarriedItemPacket(inv.selected));
            restored = true;
        } else {
            // Later recoveries collect everything left in the cairn and try to merge it in.
            for (ItemStack stack : items) if (!stack.isEmpty()) remaining.add(stack.copy());
            items.clear();
        }

        // Anything that does not fit back into the inventory stays in the cairn.
        int slot = 0;
        // insert shrinks each stack in place, so a non-empty stack after it is the part that did
        // not fit. remaining never holds more stacks than the cairn had, so slot stays below 54.
        for (ItemStack stack : remaining) {
            insert(inv, stack);
            if (!stack.isEmpty()) items.set(slot++, stack);
        }
        // XP is zeroed before it is awarded, so a repeat call cannot pay it twice and empty() can
        // see the cleared value.
        int awarded = xp;
        xp = 0;
        if (awarded > 0) p.giveExperiencePoints(awarded);
        inv.setChanged();
        p.inventoryMenu.broadcastChanges();
        setChanged();
        // A fully emptied cairn is removed; otherwise the player gets the chest view of the
        // leftovers.
        if (empty()) erase();
        else p.openMenu(this);
    }

    /**
     * Two passes over slots 0–35. The first tops up matching stacks to their max size and the
     * second fills empty slots. Example: 50 arrows with a 40-arrow stack present merges 24 and
     * places the other 26 in an empty slot.
     */
    private static void insert(Inventory inv, ItemStack s) {
        for (int i = 0; i < 36 && !s.isEmpty(); i++) {
            ItemStack old = inv.getItem(i);
            if (!old.isEmpty() && ItemStack.isSameItemSameComponents(old, s)) {
                // Math.max keeps n at zero if an existing stack is already over its max size.
                int n = Math.min(s.getCount(), Math.max(0, old.getMaxStackSize() - old.getCount()));
                old.grow(n);
                s.shrink(n);
            }
        }
        // split takes at most one max-size stack per empty slot, so an oversized stack spreads
        // over several slots.
        for (int i = 0; i < 36 && !s.isEmpty(); i++) if (inv.getItem(i).isEmpty()) inv.setItem(i, s.split(s.getMaxStackSize()));
    }

    /**
     * Adds to allowed a check for the same level, that this entity still occupies its position,
     * and a reach of 8 blocks (64 is the squared distance).
     */
    public boolean valid(Player p) {
        return p instanceof ServerPlayer actor
            && allowed(actor)
            && level != null && actor.level() == level && level.getBlockEntity(worldPosition) == this
            && p.distanceToSqr(worldPosition.getCenter()) <= 64.0;
    }

    public void erase() {
        // Does nothing on the client or while anything remains, so it can be called after every
        // change.
        if (level == null || level.isClientSide || !empty()) return;
        BlockPos upper = worldPosition.above();
        // Removes the block above only if it is the cairn block as well.
        if (level.getBlockState(upper).is(ValriVia.BLOCK.get())) level.removeBlock(upper, false);
        // The identity check keeps this from removing a different block entity that now stands at
        // this position.
        if (level.getBlockEntity(worldPosition) == this) level.removeBlock(worldPosition, false);
    }

    @Override public Component getDisplayName() { return Component.literal(name + "’s Echo Cairn"); }

    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
        // Returning null means no menu opens when access fails.
        if (!valid(p)) return null;
        // Take-only view backed directly by the cairn's item list.
        SimpleContainer storage = new SimpleContainer(SLOTS) {
            @Override public ItemStack getItem(int n) { return CairnEntity.this.items.get(n); }
            @Override public void setItem(int n, ItemStack s) { CairnEntity.this.items.set(n, s); setChanged(); }
            @Override public ItemStack removeItem(int n, int amount) { var s = ContainerHelper.removeItem(CairnEntity.this.items, n, amount); setChanged(); return s; }
            @Override public ItemStack removeItemNoUpdate(int n) { var s = ContainerHelper.takeItem(CairnEntity.this.items, n); setChanged(); return s; }
            @Override public boolean isEmpty() { return CairnEntity.this.items.stream().allMatch(ItemStack::isEmpty); }
            @Override public void setChanged() { CairnEntity.this.setChanged(); }
            @Override public boolean stillValid(Player player) { return valid(player); }
            // Nothing can be inserted into cairn slots.
            @Override public boolean canPlaceItem(int n, ItemStack s) { return false; }
        };
        return new ChestMenu(MenuType.GENERIC_9x6, id, inv, storage, 6) {
            @Override public void clicked(int slot, int button, ClickType type, Player player) {
                if (!valid(player)) return;
                // Swap, clone and drag-spread clicks are refused.
                if (type == ClickType.SWAP || type == ClickType.CLONE || type == ClickType.QUICK_CRAFT) return;
                // Clicking a cairn slot while holding an item would place or swap it there, so it
                // is refused; a click with an empty cursor still takes the stack.
                if (slot >= 0 && slot < SLOTS && type == ClickType.PICKUP && !getCarried().isEmpty()) return;
                super.clicked(slot, button, type, player);
            }

            // Shift-clicks work only on cairn slots, so items move out of the cairn and never from
            // the player's inventory into it.
            @Override public ItemStack quickMoveStack(Player player, int slot) { return slot < SLOTS && valid(player) ? super.quickMoveStack(player, slot) : ItemStack.EMPTY; }
            @Override public void removed(Player player) { super.removed(player); erase(); }
            // Checking after each sync removes the block as soon as the last item is taken.
            @Override public void broadcastChanges() {
                super.broadcastChanges();
                erase();
            }
        };
    }

    @Override protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {
        super.saveAdditional(t, r);
        ContainerHelper.saveAllItems(t, items, r);
        if (owner != null) t.putUUID("Owner", owner);
        if (profile != null) ResolvableProfile.CODEC.encodeStart(NbtOps.INSTANCE, profile).result().ifPresent(v -> t.put("Profile", v));
        t.putString("OwnerName", name);
        t.putBoolean("Restored", restored);
        t.putInt("Selected", selected);
        t.putInt("StoredXp", xp);
        t.putFloat("Facing", facing);
    }

    @Override protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {
        super.loadAdditional(t, r);
        // A fresh list means slots missing from the tag load as empty instead of keeping earlier
        // contents.
        items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(t, items, r);
        owner = t.hasUUID("Owner") ? t.getUUID("Owner") : null;
        profile = t.contains("Profile") ? ResolvableProfile.CODEC.parse(NbtOps.INSTANCE, t.get("Profile")).result().orElse(null) : null;
        name = t.getString("OwnerName");
        restored = t.getBoolean("Restored");
        selected = t.getInt("Selected");
        // A negative stored value loads as 0.
        xp = Math.max(0, t.getInt("StoredXp"));
        facing = t.getFloat("Facing");
    }

    /**
     * The client tag carries only appearance data; items, owner and XP stay on the server.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider r) {
        CompoundTag t = new CompoundTag();
        if (profile != null) ResolvableProfile.CODEC.encodeStart(NbtOps.INSTANCE, profile).result().ifPresent(v -> t.put("Profile", v));
        t.putString("OwnerName", name);
        t.putFloat("Facing", facing);
        return t;
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
