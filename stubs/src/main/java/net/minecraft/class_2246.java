package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in host for Minecraft's Blocks: the vanilla blocks of the stand-in world. The chest and the
 * furnace open from their block state, the barrel only through its block entity, the crafting
 * table from its state with no block entity; stone opens nothing.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_9980 = register("crafting_table", new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
            return new class_747((syncId, inventory, player) -> new class_1714(syncId, inventory, class_3914.method_17392(world, pos)),
                    class_2561.method_43471("container.crafting"));
        }
    });
    public static final class_2248 field_10034 = register("chest", new class_2237(class_4970.class_2251.method_9637(), "container.chest"));
    public static final class_2248 field_16328 = register("barrel", new class_2237(class_4970.class_2251.method_9637(), "container.barrel") {
        @Nullable
        @Override
        protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
            return null;
        }
    });
    public static final class_2248 field_10181 = register("furnace", new class_2237(class_4970.class_2251.method_9637(), "container.furnace"));

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        if (block instanceof class_2237 container) class_2378.method_10230(class_7923.field_41181, id, container.type);
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
