// Stand-in.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    public MinecraftServer(Path folder) throws IOException { ModLoader.loadServerConfigs(folder.resolve("serverconfig")); }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    /**
     * Only broadcasts menus and posts the post-tick event; no level ticks.
     */
    public void tickServer() {
        playerList.getPlayers().forEach(p -> p.containerMenu.broadcastChanges());
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
