/*
 * Each draw call here only appends a line describing it to a list, unlike Minecraft's DrawContext,
 * which renders pixels to the screen.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in host for Minecraft's DrawContext: records what is drawn, and where, instead of drawing pixels. */
public class class_332 {
    private final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color));
        return x + font.method_1727(text);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_25303(font, text, centerX - font.method_1727(text) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + class_7923.field_41178.method_10221(stack.getItem()) + " at " + x + "," + y);
    }

    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) {
        drawn.add("tooltip at " + x + "," + y + ": " + lines);
    }

    public List<String> getDrawn() {
        return drawn;
    }
}
