package net.minecraft;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Queue;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in host for Minecraft's ClientConnection, in memory, for the one player: what either side
 * sends is queued and handled on the game thread in the order sent; nothing passes while closed.
 */
public final class class_2535 {
    private static final Queue<Runnable> QUEUE = new ArrayDeque<>();
    @Nullable private static class_3222 player;
    /** Where each packet is told as it is handled; none when null. */
    @Nullable public static PrintStream trace;

    /** The player whose client is connected, or null once it left. */
    @Nullable
    public static class_3222 player() {
        return player;
    }

    /** A new connection, or none once the player left: nothing sent before it is handled. */
    public static void connect(@Nullable class_3222 connected) {
        player = connected;
        QUEUE.clear();
    }

    public static void send(String what, Runnable handle) {
        if (player == null) return;
        QUEUE.add(() -> {
            if (trace != null) trace.println("  " + what);
            handle.run();
        });
    }

    /** Handles what has been sent, and what that sends in turn. */
    public static void flush() {
        for (Runnable next; (next = QUEUE.poll()) != null; ) next.run();
    }
}
