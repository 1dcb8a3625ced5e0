package net.minecraft;

/** Stand-in host for Minecraft's TextRenderer: every glyph is 6 pixels wide, as most of the game's font. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
