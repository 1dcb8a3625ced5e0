/*
 * Carries a page reorder request from client to server as two ints, index then direction, under
 * the move_page id, so the receiver in ModNetwork can route it.
 */
package net.jalvivio.accesshub.network;

import net.jalvivio.accesshub.AccessHubMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Move the page at {@code index} one step in {@code direction} (±1) within the hub's order. */
public record C2SMovePagePacket(int index, int direction) implements class_8710 {
    public static final class_8710.class_9154<C2SMovePagePacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(AccessHubMod.MOD_ID, "move_page"));
    /**
     * The codec writes and reads index before direction, and both sides must keep that order.
     */
    public static final class_9139<class_2540, C2SMovePagePacket> CODEC = class_9139.method_56435(
            class_9135.field_48550, C2SMovePagePacket::index,
            class_9135.field_48550, C2SMovePagePacket::direction,
            C2SMovePagePacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
