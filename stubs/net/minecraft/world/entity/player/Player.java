// Stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final CraftingContainer grid = new CraftingContainer(4);
    /**
     * Holds only four crafting-grid slots and shift-click moves nothing, unlike Minecraft's
     * inventory menu.
     */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        { for (int i = 0; i < 4; i++) slots.add(new Slot(grid, i)); }
        @Override public ItemStack quickMoveStack(Player player, int slot) { return ItemStack.EMPTY; }
    };
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public int experienceLevel, totalExperience;
    public float experienceProgress;
    public final List<String> messages = new ArrayList<>();
    private Optional<GlobalPos> lastDeathLocation = Optional.empty();
    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }
    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.getId(); }
    public Inventory getInventory() { return inventory; }
    public abstract boolean isSpectator();
    public Optional<GlobalPos> getLastDeathLocation() { return lastDeathLocation; }
    public void setLastDeathLocation(Optional<GlobalPos> location) { lastDeathLocation = location; }
    public int getXpNeededForNextLevel() { return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2; }
    /**
     * Unlike Minecraft, negative points never lower the level or clamp the total.
     */
    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience += points;
        for (; experienceProgress >= 1; experienceProgress /= getXpNeededForNextLevel()) {
            experienceProgress = (experienceProgress - 1) * getXpNeededForNextLevel();
            experienceLevel++;
        }
    }
    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }
    /**
     * Records the text in messages instead of sending it, and actionBar is ignored.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }
}
