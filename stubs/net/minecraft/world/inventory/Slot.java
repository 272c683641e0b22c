// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final SimpleContainer container;
    private final int index;
    public Slot(SimpleContainer container, int index) {
        this.container = container;
        this.index = index;
    }
    public ItemStack getItem() { return container.getItem(index); }
    /**
     * This skips setChanged, which the game's Slot.set calls after storing the stack.
     */
    public void set(ItemStack stack) { container.setItem(index, stack); }
    public ItemStack remove(int amount) { return container.removeItem(index, amount); }
}
