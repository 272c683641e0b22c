// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position;
    private float yRot;
    /**
     * This constructor takes coordinates, while the game's Entity constructor takes an EntityType
     * and a Level.
     */
    protected Entity(Level level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
    }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z())); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
}
