/*
 * Builds one block entity type that both hub blocks share, each creating an AccessHubBlockEntity,
 * and registers it under the access_hub id.
 */
package net.jalvivio.accesshub.registry;

import net.jalvivio.accesshub.AccessHubMod;
import net.jalvivio.accesshub.blockentity.AccessHubBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Reading these fields loads ModBlocks first, so both block objects exist when the type is
     * built.
     */
    public static final class_2591<AccessHubBlockEntity> ACCESS_HUB = class_2591.class_2592
            .method_20528(AccessHubBlockEntity::new, ModBlocks.ACCESS_HUB, ModBlocks.ADVANCED_ACCESS_HUB).method_11034(null);

    public static void register() {
        class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655(AccessHubMod.MOD_ID, "access_hub"), ACCESS_HUB);
    }
}
