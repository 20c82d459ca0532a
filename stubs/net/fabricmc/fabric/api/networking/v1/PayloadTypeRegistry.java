// Fabric API stand-in: each payload type's codec and receiver, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<? super ByteBuf, ?>> codecs = new HashMap<>();
    public final Map<class_8710.class_9154<?>, BiConsumer<class_8710, Object>> receivers = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    /**
     * Overwrites a repeated id, where Fabric API throws on registering one twice.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
        codecs.put(id, codec);
    }

    // Encodes the payload with its codec, decodes it on the other side and runs its receiver.
    public void send(class_8710 payload, Object context) {
        var codec = (class_9139<ByteBuf, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload type " + payload.method_56479());
        var buf = Unpooled.buffer();
        codec.encoder().accept(buf, payload);
        var receiver = receivers.get(payload.method_56479());
        if (receiver != null) receiver.accept(codec.decoder().apply(buf), context);
    }
}
