package net.minecraft;

/** Stand-in host for Minecraft's RegistryWrapper; its WrapperLookup is handed to NBT reads and writes. */
public interface class_7225 {
    interface class_7874 {
    }
}
