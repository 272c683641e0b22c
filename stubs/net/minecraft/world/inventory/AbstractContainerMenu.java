// Stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.containerId = containerId; }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public abstract ItemStack quickMoveStack(Player player, int slot);
    public void removed(Player player) {}
    public void broadcastChanges() {}
    /**
     * Ignores button, and moves stacks only into empty hands or empty slots.
     */
    public void clicked(int index, int button, ClickType type, Player player) {
        if (type == ClickType.QUICK_MOVE) quickMoveStack(player, index);
        else if (carried.isEmpty()) carried = slots.get(index).remove(64);
        else if (slots.get(index).getItem().isEmpty()) slots.get(index).set(carried.split(64));
    }
    /**
     * Only fills an empty slot; Minecraft first merges matching stacks.
     */
    protected boolean moveItemStackTo(ItemStack stack, int from, int to) {
        for (int i = from; i < to; i++) if (slots.get(i).getItem().isEmpty()) {
            slots.get(i).set(stack.split(64));
            return true;
        }
        return false;
    }
}
