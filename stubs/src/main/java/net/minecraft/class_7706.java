package net.minecraft;

/** Stand-in host for Minecraft's ItemGroups: the keys of the functional and redstone creative tabs (ids here). */
public final class class_7706 {
    public static final class_2960 field_40197 = class_2960.method_60655("minecraft", "functional_blocks");
    public static final class_2960 field_40198 = class_2960.method_60655("minecraft", "redstone_blocks");
}
