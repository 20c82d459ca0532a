/*
 * Record payload pairing an entity id with a sharing flag under the care_to_share:share_update
 * identifier.
 */
package com.galsarel.care_to_share.network.s2c.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShareUpdateS2CPacket(int entityId, boolean sharing) implements class_8710 {
    public static final class_9154<ShareUpdateS2CPacket> ID = new class_9154<>(class_2960.method_60655("care_to_share", "share_update"));
    /**
     * Field codecs are paired with their accessors entityId first, then sharing, the same order as
     * the record constructor's parameters that builds the decoded value.
     */
    public static final class_9139<ByteBuf, ShareUpdateS2CPacket> CODEC = class_9139.method_56435(
            class_9135.field_48550, ShareUpdateS2CPacket::entityId,
            class_9135.field_48547, ShareUpdateS2CPacket::sharing,
            ShareUpdateS2CPacket::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
