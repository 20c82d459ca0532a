// Fabric API stand-in: attachment types, found by identifier when an entity loads.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    public static final Map<String, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> Builder<A> builder() {
        return new Builder<>(null);
    }

    public record Builder<A>(Codec<A> codec) {
        public <B> Builder<B> persistent(Codec<B> codec) {
            return new Builder<>(codec);
        }

        public AttachmentType<A> buildAndRegister(class_2960 identifier) {
            AttachmentType<A> type = new AttachmentType<>(identifier, codec);
            // A duplicate id overwrites here; Fabric API throws.
            TYPES.put(identifier.toString(), type);
            return type;
        }
    }
}
