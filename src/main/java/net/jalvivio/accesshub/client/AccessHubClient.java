/*
 * Client entry point that wires up two things. A receiver turns each session-sync packet into page
 * titles and icon stacks and stores them in ClientSessionData. Each class_465 screen that
 * initialises gets hooks that let ClientHubOverlay draw after rendering, intercept mouse clicks
 * and key presses, and clear the session when the screen is removed.
 */
package net.jalvivio.accesshub.client;

import java.util.ArrayList;
import java.util.List;

import net.jalvivio.accesshub.network.S2CSessionSyncPacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_465;
import net.minecraft.class_7923;

public class AccessHubClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(S2CSessionSyncPacket.TYPE, (payload, context) -> {
            List<String> titles = new ArrayList<>(payload.pages().size());
            List<class_1799> icons = new ArrayList<>(payload.pages().size());
            for (S2CSessionSyncPacket.PageInfo page : payload.pages()) {
                titles.add(page.title());
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(page.itemId()));
                // Each page adds exactly one title and one icon, which keeps both lists the same
                // length and aligned by index; an item equal to field_8162 is swapped for
                // field_8407.
                icons.add(new class_1799(item == class_1802.field_8162 ? class_1802.field_8407 : item));
            }
            ClientSessionData.update(payload.index(), titles, icons);
        });

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_465)) return;

            ClientHubOverlay.onScreenInit(screen);
            // These hooks are registered on each screen instance inside AFTER_INIT. onScreenInit
            // runs before them, so a saved cursor position is restored before any overlay drawing
            // happens.
            ScreenEvents.afterRender(screen).register((s, graphics, mouseX, mouseY, tickDelta) ->
                    ClientHubOverlay.render(s, graphics, mouseX, mouseY)
            );
            ScreenMouseEvents.allowMouseClick(screen).register(ClientHubOverlay::allowMouseClick);
            ScreenKeyboardEvents.allowKeyPress(screen).register((s, key, scancode, modifiers) ->
                    ClientHubOverlay.allowKeyPress(s, key)
            );
            ScreenEvents.remove(screen).register(ClientHubOverlay::onScreenRemoved);
        });
    }
}
