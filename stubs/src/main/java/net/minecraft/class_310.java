package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/** Stand-in host for Minecraft's MinecraftClient: the window, mouse, font and the open screen. */
public class class_310 {
    @Nullable private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729;
    private final class_1041 window = new class_1041();
    @Nullable public class_437 field_1755;

    private class_310() {
        field_1729 = new class_312(window);
    }

    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Yarn setScreen: the old screen is removed, the cursor goes to the window's centre and the new
     * screen is initialised.
     */
    public void setScreen(@Nullable class_437 screen) {
        class_437 old = field_1755;
        if (old != null) ScreenEvents.remove(old).invoker().onRemove(old);
        field_1755 = screen;
        if (screen != null) {
            GLFW.glfwSetCursorPos(window.method_4490(), window.width / 2.0, window.height / 2.0);
            screen.init(this, window.width / window.scale, window.height / window.scale);
        }
    }
}
