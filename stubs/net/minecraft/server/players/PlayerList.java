// Stand-in.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<ServerPlayer> getPlayers) {
    public ServerPlayer getPlayer(UUID id) { return getPlayers.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
}
