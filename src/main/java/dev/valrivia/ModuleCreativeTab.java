/*
 * Registers one creative-mode tab titled "Echo Cairns" on the mod event bus, listing every
 * registered item whose registry namespace equals the mod id.
 */
package dev.valrivia;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = ValriVia.ID, bus = EventBusSubscriber.Bus.MOD)
public final class ModuleCreativeTab {

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so every pass except the creative-tab one
        // returns here without doing anything.
        if (!event.getRegistryKey().equals(Registries.CREATIVE_MODE_TAB))
            return;

        event.register(Registries.CREATIVE_MODE_TAB, helper -> helper.register(ValriVia.id("main"),
                CreativeModeTab.builder()
                        .title(Component.literal("Echo Cairns"))
                        .icon(() -> BuiltInRegistries.ITEM.stream()
                                .filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(ValriVia.ID))
                                .findFirst()
                                .map(ItemStack::new)
                                .orElse(new ItemStack(Items.BOOK)))
                        .displayItems((parameters, output) -> BuiltInRegistries.ITEM.stream()
                                .filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(ValriVia.ID))
                                .forEach(output::accept))
                        .build()));
    }
}
