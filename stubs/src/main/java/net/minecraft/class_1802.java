/*
 * Holds only air, paper and five block items, unlike the game's full list.
 */
package net.minecraft;

import java.util.List;

/** Stand-in host for Minecraft's Items: air, paper and the items of the stand-in world's blocks. */
public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));

    static {
        for (String block : List.of("stone", "crafting_table", "chest", "barrel", "furnace")) {
            register(block, new class_1747(class_7923.field_41175.method_10223(class_2960.method_60655("minecraft", block)), new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
