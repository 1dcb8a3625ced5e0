package net.minecraft;

/** Stand-in host for Minecraft's PlayerInventory: handed to screen handlers; the stand-in holds no items. */
public class class_1661 {
}
