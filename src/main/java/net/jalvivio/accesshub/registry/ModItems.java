/*
 * Wraps each hub block in a class_1747 item with default settings and registers it under the id
 * its block uses.
 */
package net.jalvivio.accesshub.registry;

import net.jalvivio.accesshub.AccessHubMod;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Reading ModBlocks here loads that class first, so the block objects already exist.
     */
    public static final class_1792 ACCESS_HUB = new class_1747(ModBlocks.ACCESS_HUB, new class_1792.class_1793());
    public static final class_1792 ADVANCED_ACCESS_HUB = new class_1747(ModBlocks.ADVANCED_ACCESS_HUB, new class_1792.class_1793());

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(AccessHubMod.MOD_ID, "access_hub"), ACCESS_HUB);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(AccessHubMod.MOD_ID, "advanced_access_hub"), ADVANCED_ACCESS_HUB);
    }
}
