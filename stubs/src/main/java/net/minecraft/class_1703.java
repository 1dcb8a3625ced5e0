package net.minecraft;

/** Stand-in host for Minecraft's ScreenHandler: the server side of an open screen. */
public abstract class class_1703 {
    public abstract boolean method_7597(class_1657 player);
}
