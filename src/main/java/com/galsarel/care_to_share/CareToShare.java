/*
 * Lets a player mark themself as sharing the stack in their main hand, so that another player who
 * uses them takes it. The mark is a persistent attachment whose presence alone means "tries to
 * share"; it only counts while canShare also holds, and tick clears it once that fails. Clients
 * ask with ShareAttemptC2SPacket, and setSharing stores the mark and, unless the entity's world
 * reports method_8608, sends ShareUpdateS2CPacket to tracking players, while a refused request is
 * answered to the sender alone.
 */
package com.galsarel.care_to_share;

import com.galsarel.care_to_share.network.c2s.play.ShareAttemptC2SPacket;
import com.galsarel.care_to_share.network.s2c.play.ShareUpdateS2CPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3902;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CareToShare implements ModInitializer {
    public static final String NAMESPACE = "care_to_share";
    public static final Logger LOGGER = LoggerFactory.getLogger("Care to Share");

    /**
     * Only presence is read (triesSharing tests for null), so the stored value is a fixed constant
     * and removal is how the mark is cleared.
     */
    private static final AttachmentType<class_3902> ATTACHMENT = AttachmentRegistry.builder().persistent(class_3902.field_51563).buildAndRegister(class_2960.method_60655(NAMESPACE, "sharing"));

    public final boolean SWAP_ENABLED = false;
    public final boolean PICK_UP_WITH_EMPTY_ONLY = false;

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(ShareAttemptC2SPacket.ID, ShareAttemptC2SPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(ShareUpdateS2CPacket.ID, ShareUpdateS2CPacket.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ShareAttemptC2SPacket.ID, CareToShare::onShareAttemptPacket);

        // Stacks only move when world.method_8608() is false, yet field_5812 is returned either
        // way once a transfer branch is chosen. Non-player entities, targets not sharing and empty
        // target stacks fall through to field_5811.
        UseEntityCallback.EVENT.register((player, world, hand, entity, result) -> {
            if (player.method_7325()) return class_1269.field_5811;

            if (entity instanceof class_1657 target) {
                if (!isSharing(target)) return class_1269.field_5811;

                var playerStack = player.method_6047();
                var targetStack = target.method_6047();

                // With an empty hand the whole stack goes into the main hand; otherwise it is
                // offered to the inventory, and what does not fit stays with the target.
                if (playerStack.method_7960() && !targetStack.method_7960()) {
                    if (!world.method_8608()) {
                        // The copy is taken before the count is zeroed, since zeroing first would
                        // hand over an empty stack; a target holding 16 leaves the player with 16
                        // and itself with 0.
                        player.method_6122(class_1268.field_5808, targetStack.method_7972());
                        targetStack.method_7939(0);
                    }

                    return class_1269.field_5812;
                } else if (!targetStack.method_7960()) {
                    if (!world.method_8608()) {
                        var given = targetStack.method_7972();
                        // given holds what is left after insertion: 16 offered with room for 10
                        // leaves 6, which becomes the target's count. A false result leaves the
                        // target untouched.
                        if (!player.method_7270(given)) return class_1269.field_5811;
                        targetStack.method_7939(given.method_7947());
                    }

                    return class_1269.field_5812;
                }
            }

            return class_1269.field_5811;
        });
    }
    /**
     * Without clearing, a mark kept while canShare fails would make isSharing true again as soon
     * as the conditions returned, resuming sharing unasked.
     */
    public static void tick(class_1657 player) {
        if (triesSharing(player) && !canShare(player)) {
            setSharing(player, false);
        }
    }

    private static void onShareAttemptPacket(ShareAttemptC2SPacket packet, ServerPlayNetworking.Context context) {
        // Compared with isSharing rather than the raw mark, so a request matching the effective
        // state is dropped with no reply.
        var previous = isSharing(context.player());

        if (packet.sharing() == previous) return;

        // A refused enable is answered with false to the sender only, undoing the state its client
        // set before asking; nothing is stored or broadcast.
        if (packet.sharing() && !canShare(context.player())) {
            context.responseSender().sendPacket(new ShareUpdateS2CPacket(context.player().method_5628(), false));
        } else {
            setSharing(context.player(), packet.sharing());
        }
    }

    public static void setSharing(class_1309 entity, boolean sharing) {
        if (sharing) entity.setAttached(ATTACHMENT, class_3902.field_17274);
        else entity.removeAttached(ATTACHMENT);

        // With method_8608 true the attachment changes locally and nothing is sent, which is how
        // the client handlers use this method.
        if (entity.method_73183().method_8608()) return;

        var packet = new ShareUpdateS2CPacket(entity.method_5628(), sharing);
        for (class_3222 player : PlayerLookup.tracking(entity)) {
            if (player == entity) continue;

            ServerPlayNetworking.send(player, packet);
        }
    }

    public static boolean isSharing(class_1309 entity) {
        return triesSharing(entity) && canShare(entity);
    }

    public static boolean triesSharing(class_1309 entity) {
        return entity.getAttached(ATTACHMENT) != null;
    }

    public static boolean canShare(class_1309 entity) {
        // Sharing needs a non-empty main-hand stack and both other checks false.
        return !entity.method_6115() && !entity.method_6047().method_7960() && !entity.method_5715();
    }
}
