package net.minecraft;

/** Stand-in host for Minecraft's WorldAccess: the world as a block sees it in a neighbour update. */
public interface class_1936 {
}
