/*
 * Creates the two hub blocks and registers them under access_hub and advanced_access_hub, and
 * ModItems and ModBlockEntities refer to these same objects.
 */
package net.jalvivio.accesshub.registry;

import net.jalvivio.accesshub.AccessHubMod;
import net.jalvivio.accesshub.block.AccessHubBlock;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * Both blocks share these chained settings except the method_31710 argument, the first
     * method_9629 value (3.5 here, 4.0 below) and the trailing int passed to AccessHubBlock, which
     * is 1 here and 2 for the advanced block.
     */
    public static final class_2248 ACCESS_HUB = new AccessHubBlock(
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16005)
                    .method_9629(3.5f, 6.0f)
                    .method_29292()
                    .method_9626(class_2498.field_11533), 1);

    public static final class_2248 ADVANCED_ACCESS_HUB = new AccessHubBlock(
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15983)
                    .method_9629(4.0f, 6.0f)
                    .method_29292()
                    .method_9626(class_2498.field_11533), 2);

    public static void register() {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(AccessHubMod.MOD_ID, "access_hub"), ACCESS_HUB);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(AccessHubMod.MOD_ID, "advanced_access_hub"), ADVANCED_ACCESS_HUB);
    }
}
