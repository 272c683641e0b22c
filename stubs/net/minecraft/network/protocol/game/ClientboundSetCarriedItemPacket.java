// Stand-in.
package net.minecraft.network.protocol.game;

public record ClientboundSetCarriedItemPacket(int getSlot) {}
