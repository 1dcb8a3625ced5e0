package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's Screen: its title, GUI-scaled size and focus; init fires AFTER_INIT. */
public class class_437 {
    private static boolean shiftDown;
    private final class_2561 title;
    public int field_22789, field_22790;
    @Nullable private Object focused;

    public class_437(class_2561 title) {
        this.title = title;
    }

    /** Whether a shift key is held; the launcher holds it for a shift-click. */
    public static boolean method_25442() {
        return shiftDown;
    }

    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    @Nullable
    public Object method_25399() {
        return focused;
    }

    public void setFocused(@Nullable Object element) {
        focused = element;
    }

    public class_2561 getTitle() {
        return title;
    }

    /** Yarn init: sizes the screen, then Fabric's AFTER_INIT fires. */
    public void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    /** Yarn render: the screen draws nothing of its own here, then Fabric's afterRender fires. */
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        ScreenEvents.afterRender(this).invoker().afterRender(this, context, mouseX, mouseY, delta);
    }
}
