package com.galsarel.caretoshare.network.s2c.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Sent by the server to tell clients whether the entity with this id is sharing.
 */
public record ShareUpdateS2CPacket(int entityId, boolean sharing) implements CustomPacketPayload {
    public static final Type<ShareUpdateS2CPacket> ID = new Type<>(Identifier.fromNamespaceAndPath("care_to_share", "share_update"));
    /**
     * The id is written first as a variable-length int, then the boolean; decoding reads them in
     * the same order.
     */
    public static final StreamCodec<ByteBuf, ShareUpdateS2CPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ShareUpdateS2CPacket::entityId,
            ByteBufCodecs.BOOL, ShareUpdateS2CPacket::sharing,
            ShareUpdateS2CPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
