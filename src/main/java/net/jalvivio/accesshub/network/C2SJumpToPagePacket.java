/*
 * Carries one int, index, from client to server as the packet type with id accesshub:jump_to_page.
 */
package net.jalvivio.accesshub.network;

import net.jalvivio.accesshub.AccessHubMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record C2SJumpToPagePacket(int index) implements class_8710 {
    public static final class_9154<C2SJumpToPagePacket> TYPE = new class_9154<>(class_2960.method_60655(AccessHubMod.MOD_ID, "jump_to_page"));
    /**
     * Writes and reads only index, using the accessor to encode and the record constructor to
     * decode.
     */
    public static final class_9139<class_2540, C2SJumpToPagePacket> CODEC = class_9139.method_56434(class_9135.field_48550, C2SJumpToPagePacket::index, C2SJumpToPagePacket::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
