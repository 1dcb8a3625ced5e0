package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/** Stand-in for Fabric API's ScreenKeyboardEvents: each screen's allowKeyPress; false from any listener consumes the key. */
public final class ScreenKeyboardEvents {
    private static final Map<class_437, Event<AllowKeyPress>> ALLOW_KEY = new WeakHashMap<>();

    /**
     * Only allowKeyPress exists here; Fabric also has before and after key press and release
     * events.
     */
    public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
        return ALLOW_KEY.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, key, scancode, modifiers) ->
                listeners.stream().allMatch(l -> l.allowKeyPress(sc, key, scancode, modifiers))));
    }

    @FunctionalInterface
    public interface AllowKeyPress {
        boolean allowKeyPress(class_437 screen, int key, int scancode, int modifiers);
    }
}
