/*
 * Sets up the mod when the loader calls onInitialize. It registers blocks, items, block entities
 * and the shared network setup, then adds both hub items to two creative item groups. Last, it
 * hooks HubSessionManager.onServerTick to run at the end of every server tick.
 */
package net.jalvivio.accesshub;

import com.mojang.logging.LogUtils;

import net.jalvivio.accesshub.network.ModNetwork;
import net.jalvivio.accesshub.registry.ModBlockEntities;
import net.jalvivio.accesshub.registry.ModBlocks;
import net.jalvivio.accesshub.registry.ModItems;
import net.jalvivio.accesshub.session.HubSessionManager;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

import org.slf4j.Logger;

public class AccessHubMod implements ModInitializer {
    public static final String MOD_ID = "accesshub";
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // Registration runs first, so ModItems.ACCESS_HUB and ADVANCED_ACCESS_HUB are set before
        // the tab callbacks below read them; those callbacks run later, when each group's entries
        // are built.
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModNetwork.registerCommon();

        // Add items to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(ModItems.ACCESS_HUB);
            entries.method_45421(ModItems.ADVANCED_ACCESS_HUB);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            entries.method_45421(ModItems.ACCESS_HUB);
            entries.method_45421(ModItems.ADVANCED_ACCESS_HUB);
        });

        // Register tick handler for hub sessions
        ServerTickEvents.END_SERVER_TICK.register(HubSessionManager::onServerTick);
    }
}
