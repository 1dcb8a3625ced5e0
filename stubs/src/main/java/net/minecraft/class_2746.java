package net.minecraft;

/** Stand-in host for Minecraft's BooleanProperty: a named true/false property of a block state. */
public record class_2746(String name) {
}
