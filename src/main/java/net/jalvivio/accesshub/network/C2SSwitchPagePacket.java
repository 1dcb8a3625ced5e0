/*
 * Carries one int, direction, from client to server as the packet type with id
 * accesshub:switch_page.
 */
package net.jalvivio.accesshub.network;

import net.jalvivio.accesshub.AccessHubMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record C2SSwitchPagePacket(int direction) implements class_8710 {
    public static final class_9154<C2SSwitchPagePacket> TYPE = new class_9154<>(class_2960.method_60655(AccessHubMod.MOD_ID, "switch_page"));
    /**
     * Encodes direction alone with the same int codec as the jump packet, so decoding yields a
     * record holding just that value.
     */
    public static final class_9139<class_2540, C2SSwitchPagePacket> CODEC = class_9139.method_56434(class_9135.field_48550, C2SSwitchPagePacket::direction, C2SSwitchPagePacket::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
