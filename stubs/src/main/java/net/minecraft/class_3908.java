package net.minecraft;

/** Stand-in host for Minecraft's NamedScreenHandlerFactory: a screen handler factory with a title. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
