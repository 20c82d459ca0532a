package com.galsarel.caretoshare.network.c2s.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Sent by the client to report whether it is sharing; the payload is a single boolean.
 */
public record ShareAttemptC2SPacket(boolean sharing) implements CustomPacketPayload {
    public static final Type<ShareAttemptC2SPacket> ID = new Type<>(Identifier.fromNamespaceAndPath("care_to_share", "share_attempt"));
    /**
     * Encoded as one boolean byte and nothing else, so adding a field changes the wire format.
     */
    public static final StreamCodec<ByteBuf, ShareAttemptC2SPacket> CODEC = ByteBufCodecs.BOOL.map(ShareAttemptC2SPacket::new, ShareAttemptC2SPacket::sharing);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
