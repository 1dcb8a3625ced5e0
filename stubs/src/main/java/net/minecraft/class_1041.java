package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

/** Stand-in host for Minecraft's Window: a real GLFW window of 854 x 480 pixels, GUI scale 2. */
public class class_1041 {
    /**
     * These are fixed here; Minecraft's window can be resized and its GUI scale changed.
     */
    public final int width = 854, height = 480, scale = 2;
    private final long handle;

    class_1041() {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display (run under xvfb-run -a)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft 1.21.1", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open a window");
    }

    public long method_4490() {
        return handle;
    }
}
