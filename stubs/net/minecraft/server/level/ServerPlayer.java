// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(new ArrayList<>());
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        server.getPlayerList().getPlayers().add(this);
    }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public boolean spectator;
    public int permissionLevel;
    @Override public boolean isSpectator() { return spectator; }
    /**
     * Compares against a plain field, not the server's operator list.
     */
    public boolean hasPermissions(int level) { return level <= permissionLevel; }
    /**
     * Only swaps containerMenu, keeping the old one on null; unlike Minecraft, no packet is sent.
     */
    public void openMenu(MenuProvider provider) { containerMenu = Objects.requireNonNullElse(provider.createMenu(containerMenu.containerId + 1, getInventory(), this), containerMenu); }
    /**
     * No death message or stats follow, unlike Minecraft's die.
     */
    public void die() {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) return;
        boolean keep = level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
        List<ItemEntity> drops = new ArrayList<>();
        for (int i = 0; i < 41 && !keep; i++) if (!getInventory().getItem(i).isEmpty()) drops.add(new ItemEntity(level(), position().x(), position().y(), position().z(), getInventory().removeItemNoUpdate(i)));
        var xp = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, keep || isSpectator() ? 0 : Math.min(experienceLevel * 7, 100)));
        if (!xp.isCanceled()) ExperienceOrb.award(serverLevel(), position(), xp.getDroppedExperience());
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops)).isCanceled()) drops.forEach(level()::addFreshEntity);
    }
}
