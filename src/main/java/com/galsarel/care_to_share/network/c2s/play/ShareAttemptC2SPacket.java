/*
 * Record payload carrying a single sharing flag under the care_to_share:share_attempt identifier.
 */
package com.galsarel.care_to_share.network.c2s.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShareAttemptC2SPacket(boolean sharing) implements class_8710 {
    public static final class_9154<ShareAttemptC2SPacket> ID = new class_9154<>(class_2960.method_60655("care_to_share", "share_attempt"));
    /**
     * Built from the field_48547 codec, mapped with the constructor to decode and the sharing
     * accessor to encode.
     */
    public static final class_9139<ByteBuf, ShareAttemptC2SPacket> CODEC = class_9135.field_48547.method_56432(ShareAttemptC2SPacket::new, ShareAttemptC2SPacket::sharing);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
