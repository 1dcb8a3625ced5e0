package net.minecraft;

/** Stand-in host for Minecraft's Registries: the block, item and block entity type registries. */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>("minecraft:air");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("minecraft:air");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(null);
}
