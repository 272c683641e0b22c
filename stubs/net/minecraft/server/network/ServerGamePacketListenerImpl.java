// Stand-in.
package net.minecraft.server.network;

import java.util.List;

public record ServerGamePacketListenerImpl(List<Object> sent) {
    /**
     * Only records packets; Minecraft sends them to the client.
     */
    public void send(Object packet) { sent.add(packet); }
}
