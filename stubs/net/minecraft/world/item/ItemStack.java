// Stand-in.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    /**
     * Null when empty, not air as in Minecraft.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    /**
     * Fixed at 64 for every item.
     */
    public int getMaxStackSize() { return 64; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack copy() { return new ItemStack(item, getCount()); }
    public ItemStack split(int n) {
        ItemStack part = new ItemStack(item, Math.min(n, getCount()));
        shrink(part.count);
        return part;
    }
    /**
     * Ignores components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
