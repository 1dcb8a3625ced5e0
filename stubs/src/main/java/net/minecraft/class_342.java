package net.minecraft;

/** Stand-in host for Minecraft's TextFieldWidget: a text field that can have a screen's focus. */
public class class_342 {
}
