package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's ServerPlayerEntity: opens and closes screen handlers, telling the client. */
public class class_3222 extends class_1657 {
    private final class_3218 world;
    private int syncId;

    public class_3222(class_3218 world, UUID uuid) {
        super(uuid);
        this.world = world;
    }

    public class_3218 method_51469() {
        return world;
    }

    /** Closes the open handler first; a factory that makes no handler opens nothing. */
    public void method_17355(@Nullable class_3908 factory) {
        if (factory == null) return;
        if (field_7512 != field_7498) closeHandledScreen();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.method_17357(syncId, inventory, this);
        if (handler == null) return;
        class_2561 title = factory.method_5476();
        class_2535.send("s2c open_screen " + title.getString(), () -> class_310.method_1551().setScreen(
                handler instanceof class_1714 ? new class_479(title) : new class_465(title)));
        field_7512 = handler;
    }

    /** Yarn closeHandledScreen: the server closes the handler, and the client its screen. */
    public void closeHandledScreen() {
        class_2535.send("s2c close_screen", () -> class_310.method_1551().setScreen(null));
        onHandledScreenClosed();
    }

    /** Yarn onHandledScreenClosed: back to the inventory's handler, "no screen open". */
    public void onHandledScreenClosed() {
        field_7512 = field_7498;
    }
}
