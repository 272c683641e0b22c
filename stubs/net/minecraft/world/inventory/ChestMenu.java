// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final int size;
    public ChestMenu(MenuType<?> type, int id, Inventory inventory, SimpleContainer container, int rows) {
        super(type, id);
        size = rows * 9;
        for (int i = 0; i < size; i++) slots.add(new Slot(container, i));
        for (int i = 0; i < 36; i++) slots.add(new Slot(inventory, i));
    }
    @Override public ItemStack quickMoveStack(Player player, int index) {
        ItemStack stack = slots.get(index).getItem(), moved = stack.copy();
        // Fills free slots from the front, where Minecraft fills player slots from the end.
        if (!moveItemStackTo(stack, index < size ? size : 0, index < size ? slots.size() : size)) return ItemStack.EMPTY;
        slots.get(index).set(ItemStack.EMPTY);
        return moved;
    }
}
