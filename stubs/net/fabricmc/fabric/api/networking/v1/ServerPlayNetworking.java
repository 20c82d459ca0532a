// Fabric API stand-in: the server's payload receivers, and sending to one client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playC2S().receivers.put(type, (payload, context) -> handler.receive((T) payload, (Context) context));
    }

    /**
     * Runs that player's client receiver at once, where Fabric API sends over the connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        PayloadTypeRegistry.playS2C().send(payload, new ClientPlayNetworking.Context(player.client));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public PacketSender responseSender() {
            return payload -> send(player, payload);
        }
    }
}
