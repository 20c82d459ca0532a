// Fabric API stand-in: an attachment type, persistent when it has a codec.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec) {
}
