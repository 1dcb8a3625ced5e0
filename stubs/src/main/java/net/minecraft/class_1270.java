package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's ScreenHandlerFactory: makes the handler of a screen, or none. */
@FunctionalInterface
public interface class_1270 {
    @Nullable
    class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player);
}
