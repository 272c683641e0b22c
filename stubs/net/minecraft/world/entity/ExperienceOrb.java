// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    /**
     * Ignores value; Minecraft's orb keeps it.
     */
    public ExperienceOrb(Level level, double x, double y, double z, int value) { super(level, x, y, z); }
    public static void award(ServerLevel level, Vec3 pos, int amount) { if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.x(), pos.y(), pos.z(), amount)); }
}
