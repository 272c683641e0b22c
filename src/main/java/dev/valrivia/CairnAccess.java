/*
 * Keeps a static list of providers that cairn code asks before placing or recovering a cairn. Each
 * check streams the list with allMatch, so a single false blocks the action and an empty list
 * allows it.
 */
package dev.valrivia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** Hooks that can veto cairn placement or recovery; every registered provider must agree. */
public final class CairnAccess {
    public interface Provider {
        /**
         * Both hooks default to true, so a provider need only override the check it cares about.
         */
        default boolean place(ServerPlayer p, BlockPos lower) { return true; }
        default boolean recover(ServerPlayer p, CairnEntity c) { return true; }
    }

    private static final List<Provider> PROVIDERS = new ArrayList<>();
    public static void register(Provider provider) { PROVIDERS.add(Objects.requireNonNull(provider)); }
    static boolean place(ServerPlayer p, BlockPos pos) { return PROVIDERS.stream().allMatch(x -> x.place(p, pos)); }
    static boolean recover(ServerPlayer p, CairnEntity c) { return PROVIDERS.stream().allMatch(x -> x.recover(p, c)); }
}
