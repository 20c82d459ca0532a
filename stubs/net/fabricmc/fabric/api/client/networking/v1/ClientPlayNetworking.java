// Fabric API stand-in: the client's payload receivers, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playS2C().receivers.put(type, (payload, context) -> handler.receive((T) payload, (Context) context));
    }

    /**
     * Runs the server's receiver at once, where Fabric API sends the payload over the connection.
     */
    public static void send(class_8710 payload) {
        PayloadTypeRegistry.playC2S().send(payload, new ServerPlayNetworking.Context(class_310.method_1551().serverPlayer));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
