// Stand-in.
package net.minecraft.world.level;

public class GameRules {
    public static final Key<Boolean> RULE_KEEPINVENTORY = new Key<>();
    public boolean getBoolean(Key<Boolean> key) { return false; }
    public static final class Key<T> {}
}
