// Minecraft stand-in: Entity, with Fabric API's AttachmentTarget methods.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final class_1937 world;
    private final int id;
    public boolean sneaking;
    public float yaw;
    public float pitch;

    public class_1297(class_1937 world, int id) {
        this.world = world;
        this.id = id;
    }

    public int method_5628() {
        return id;
    }

    public class_1937 method_73183() {
        return world;
    }

    /**
     * Reads a plain field, where the game reads a synced entity flag.
     */
    public boolean method_5715() {
        return sneaking;
    }

    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) attachments.put(type, value);
    }

    public <A> A removeAttached(AttachmentType<A> type) {
        return (A) attachments.remove(type);
    }

    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) nbt.method_10582(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encoder().apply(value));
        });
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        nbt.entries.forEach((id, data) -> {
            AttachmentType<?> type = AttachmentRegistry.TYPES.get(id);
            if (type != null) attachments.put(type, type.persistenceCodec().decoder().apply(data));
        });
    }
}
