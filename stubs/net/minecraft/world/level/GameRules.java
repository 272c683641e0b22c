// Stand-in.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final Key<Boolean> RULE_KEEPINVENTORY = new Key<>();
    public final Set<Key<Boolean>> on = new HashSet<>();
    public boolean getBoolean(Key<Boolean> key) { return on.contains(key); }
    public static final class Key<T> {}
}
