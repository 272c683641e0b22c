/*
 * Builds the mod's config spec from five entries and exposes accessors that fall back to built-in
 * values until the spec is loaded. The range entries limit searchRadius to 0–16 and upwardSearch
 * to 0–128.
 */
package dev.valrivia;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CairnConfig {
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue ENABLED = B.comment("Create new cairns. Existing cairns remain recoverable when disabled.").define("enabled", true);
    public static final ModConfigSpec.BooleanValue XP = B.comment("Protect the player's full XP balance, rather than dropping vanilla death XP.").define("protectExperience", true);
    /**
     * There is no accessor for this entry here; CairnEntity.allowed checks SPEC.isLoaded() itself
     * before reading it, so an unloaded spec means no operator access.
     */
    public static final ModConfigSpec.BooleanValue OPS = B.comment("Permit server operators to recover another player's cairn into their own inventory.").define("operatorRecovery", false);
    public static final ModConfigSpec.IntValue RADIUS = B.comment("Nearby placement search radius. Only loaded chunks; never overwrite solid blocks, fluids or block entities.").defineInRange("searchRadius", 8, 0, 16);
    public static final ModConfigSpec.IntValue UP = B.comment("Extra upward fallback search when no nearby ground exists.").defineInRange("upwardSearch", 64, 0, 128);
    public static final ModConfigSpec SPEC = B.build();

    /**
     * Before the spec loads, enabled() and xp() report true and radius() and upward() return 8 and
     * 64, which match the defined defaults.
     */
    static boolean enabled() { return !SPEC.isLoaded() || ENABLED.get(); }
    static boolean xp() { return !SPEC.isLoaded() || XP.get(); }
    static int radius() { return SPEC.isLoaded() ? RADIUS.get() : 8; }
    static int upward() { return SPEC.isLoaded() ? UP.get() : 64; }
}
