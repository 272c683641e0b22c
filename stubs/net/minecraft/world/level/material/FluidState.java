// Stand-in.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {}
