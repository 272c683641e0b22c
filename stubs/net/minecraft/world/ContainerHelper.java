// Stand-in.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) { return items.get(slot).split(amount); }
    public static ItemStack takeItem(List<ItemStack> items, int slot) { return items.set(slot, ItemStack.EMPTY); }
    /**
     * Writes each stack as a "SlotN" string of count and id, not Minecraft's Items list.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) tag.putString("Slot" + i, items.get(i).toString());
        return tag;
    }
    /**
     * Reads only that string form.
     */
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        for (int i = 0; i < items.size(); i++) if (tag.contains("Slot" + i)) {
            String[] stack = tag.getString("Slot" + i).split(" ");
            items.set(i, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(stack[1])), Integer.parseInt(stack[0])));
        }
    }
}
