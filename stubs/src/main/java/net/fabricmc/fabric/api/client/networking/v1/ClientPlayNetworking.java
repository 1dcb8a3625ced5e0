package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ClientPlayNetworking: the client's payload receivers, and sending to the server. */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playS2C().getIds().contains(type.id())) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name " + type.id());
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /**
     * Here the payload is encoded, decoded and queued within this process; Fabric writes it to the
     * server connection.
     */
    public static void send(class_8710 payload) {
        class_8710 arrived = PayloadTypeRegistry.playC2S().transfer(payload);
        class_3222 player = class_2535.player();
        class_2535.send("c2s " + payload.method_56479().id(), () -> ServerPlayNetworking.receive(player, arrived));
    }

    /** What the client does with a payload from the server: hands it to the receiver of its id. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) handler.receive(payload, class_310::method_1551);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Only client() exists here; Fabric's context also gives the player and a response sender.
     */
    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
