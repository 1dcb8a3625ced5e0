/*
 * Registers the three client-to-server payloads and the one server-to-client sync payload, then
 * attaches server receivers that clamp each request and hand it to HubSessionManager, which holds
 * the open sessions.
 */
package net.jalvivio.accesshub.network;

import net.jalvivio.accesshub.session.HubSessionManager;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModNetwork {
    public static void registerCommon() {
        PayloadTypeRegistry.playC2S().register(C2SSwitchPagePacket.TYPE, C2SSwitchPagePacket.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SJumpToPagePacket.TYPE, C2SJumpToPagePacket.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SMovePagePacket.TYPE, C2SMovePagePacket.CODEC);
        PayloadTypeRegistry.playS2C().register(S2CSessionSyncPacket.TYPE, S2CSessionSyncPacket.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(C2SSwitchPagePacket.TYPE,
                (payload, context) -> HubSessionManager.switchPage(context.player(), payload.direction() >= 0 ? 1 : -1));
        ServerPlayNetworking.registerGlobalReceiver(C2SJumpToPagePacket.TYPE,
                (payload, context) -> {
                    if (payload.index() < 0) return;
                    HubSessionManager.jumpToPage(context.player(), payload.index());
                });
        ServerPlayNetworking.registerGlobalReceiver(C2SMovePagePacket.TYPE,
                (payload, context) -> {
                    // Index 0 is the pinned crafting page, so a request to move it is dropped here
                    // and again in movePage.
                    if (payload.index() < 1) return;
                    HubSessionManager.movePage(context.player(), payload.index(),
                            payload.direction() >= 0 ? 1 : -1);
                });
    }
}
