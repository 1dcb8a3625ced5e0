package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in host for Minecraft's Mouse: the cursor's position in window pixels, read from GLFW. */
public class class_312 {
    private final class_1041 window;

    class_312(class_1041 window) {
        this.window = window;
    }

    public double method_1603() {
        return cursor()[0];
    }

    public double method_1604() {
        return cursor()[1];
    }

    private double[] cursor() {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(window.method_4490(), x, y);
        return new double[] {x[0], y[0]};
    }
}
