// Stand-in.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String getModId, IEventBus getEventBus) {
    /**
     * Ignores type and only records the spec by file name.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { ModLoader.SERVER_CONFIGS.put(getModId + "-server.toml", spec); }
}
