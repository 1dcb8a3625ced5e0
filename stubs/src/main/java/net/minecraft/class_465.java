package net.minecraft;

/** Stand-in host for Minecraft's HandledScreen: the screen of an open container or crafting table. */
public class class_465 extends class_437 {
    public class_465(class_2561 title) {
        super(title);
    }
}
