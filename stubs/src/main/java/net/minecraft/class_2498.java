package net.minecraft;

/** Stand-in host for Minecraft's BlockSoundGroup: the one group the hubs name. */
public final class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
}
