package net.minecraft;

/** Stand-in host for Minecraft's Properties: the four side properties the hubs use. */
public final class class_2741 {
    public static final class_2746 field_12489 = new class_2746("north");
    public static final class_2746 field_12487 = new class_2746("east");
    public static final class_2746 field_12540 = new class_2746("south");
    public static final class_2746 field_12527 = new class_2746("west");
}
