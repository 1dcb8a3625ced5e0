package net.minecraft;

/** Stand-in host for Minecraft's MapColor: the two colours the hubs name. */
public final class class_3620 {
    public static final class_3620 field_16005 = new class_3620();
    public static final class_3620 field_15983 = new class_3620();
}
