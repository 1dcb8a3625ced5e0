package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

/** Stand-in host for Minecraft's MinecraftServer: its players and its tick. */
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    /** One tick: a player's handler that canUse refuses is closed, then END_SERVER_TICK fires. */
    public void tick() {
        for (class_3222 player : List.copyOf(playerManager.getPlayerList())) {
            if (!player.field_7512.method_7597(player)) player.closeHandledScreen();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
