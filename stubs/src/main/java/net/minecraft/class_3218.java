package net.minecraft;

/** Stand-in host for Minecraft's ServerWorld: the server's one world. */
public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }
}
