/*
 * Client side of sharing: a key, G by default, sets the local player's mark and asks the server
 * through ShareAttemptC2SPacket, in toggle or hold mode as the config chooses. Updates from the
 * server, refusals included, arrive as ShareUpdateS2CPacket and go through CareToShare.setSharing.
 * While the player shares, the first-person hook draws the main-hand arm and item itself and the
 * arm hook repositions the sharing arm in the model. The config is loaded once at class
 * initialization and replaced only via changeConfig, which also saves it.
 */
package com.galsarel.care_to_share.client;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;
import com.galsarel.care_to_share.network.c2s.play.ShareAttemptC2SPacket;
import com.galsarel.care_to_share.network.s2c.play.ShareUpdateS2CPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10034;
import net.minecraft.class_1007;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1664;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.lwjgl.glfw.GLFW;

public class CareToShareClient implements ClientModInitializer {
    public static final class_2960 GIFT_TEXTURE = class_2960.method_60655(CareToShare.NAMESPACE, "hud/gift");

    public static final class_304 KEY_SHARE = new class_304("key.care_to_share.share", class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, class_304.class_11900.field_62559);

    private static CareToShareClientConfig config = CareToShareClientConfig.load();

    public static void changeConfig(CareToShareClientConfig config) {
        CareToShareClient.config = config;

        CareToShareClientConfig.save(config);
    }

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ShareUpdateS2CPacket.ID, CareToShareClient::onShareUpdatePacket);

        KeyBindingHelper.registerKeyBinding(KEY_SHARE);
        ClientTickEvents.END_CLIENT_TICK.register(CareToShareClient::tick);

        RenderFirstPersonItemCallback.EVENT.register(CareToShareClient::renderSharing);
        PositionArmCallback.EVENT.register(CareToShareClient::positionSharing);
    }

    private static void onShareUpdatePacket(ShareUpdateS2CPacket packet, ClientPlayNetworking.Context context) {
        var world = context.client().field_1687;
        // Without a client world there are no entities to resolve; unknown ids and non-living
        // entities are ignored too.
        if (world == null) return;

        var entity = world.method_8469(packet.entityId());
        if (entity instanceof class_1309 livingEntity) {
            CareToShare.setSharing(livingEntity, packet.sharing());
        }
    }

    /**
     * In both modes the local mark is set before the packet is sent, so the hand changes at once;
     * a refusal comes back as ShareUpdateS2CPacket and clears it.
     */
    public static void tick(class_310 client) {
        if (client.field_1724 == null) return;

        if (getConfig().toggleShare()) {
            // The loop runs once per true result of method_1436, each one flipping the state, so
            // two results in one tick can end where they began. Enabling needs canShare; disabling
            // does not.
            while (KEY_SHARE.method_1436()) {
                if (!CareToShare.triesSharing(client.field_1724) && CareToShare.canShare(client.field_1724)) {
                    CareToShare.setSharing(client.field_1724, true);
                    ClientPlayNetworking.send(new ShareAttemptC2SPacket(true));
                } else if (CareToShare.triesSharing(client.field_1724)) {
                    CareToShare.setSharing(client.field_1724, false);
                    ClientPlayNetworking.send(new ShareAttemptC2SPacket(false));
                }
            }
        } else {
            boolean pressed = KEY_SHARE.method_1434();

            // Acting only when the held state differs from the mark sends one packet per change
            // rather than per tick. Held while canShare fails, the check repeats each tick and
            // enables once it passes.
            if (pressed != CareToShare.triesSharing(client.field_1724)) {
                if (pressed) {
                    if (CareToShare.canShare(client.field_1724)) {
                        CareToShare.setSharing(client.field_1724, true);
                        ClientPlayNetworking.send(new ShareAttemptC2SPacket(true));
                    }
                } else {
                    CareToShare.setSharing(client.field_1724, false);
                    ClientPlayNetworking.send(new ShareAttemptC2SPacket(false));
                }
            }
        }
    }

    protected static boolean renderSharing(class_759 renderer, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_11659 queue, int light) {
        // Returning false leaves the hand to later listeners and the caller.
        if (hand != class_1268.field_5808) return false;
        if (!CareToShare.isSharing(player)) return false;

        var arm = player.method_6068();

        // isRightArm mirrors the sideways values: the swing x offset, the 0.125 shift and the
        // final ±10 degree roll all flip sign for a left arm.
        var isRightArm = arm == class_1306.field_6183;
        float swingSqrt = class_3532.method_15355(swingProgress);
        float swingSin = class_3532.method_15374(swingSqrt * (float) Math.PI);
        float xSwing = -0.4F * swingSin;
        float ySwing = 0.2F * class_3532.method_15374(swingSqrt * (float) (Math.PI * 2));
        float zSwing = -0.2F * class_3532.method_15374(swingProgress * (float) Math.PI);

        // The cast relies on the renderer for a player being a class_1007, which supplies the
        // per-arm draw methods used below.
        var playerEntityRenderer = (class_1007) class_310.method_1551().method_1561().method_3953(player);

        matrices.method_22903();
        matrices.method_46416(isRightArm ? xSwing : -xSwing, ySwing, zSwing);
        // The arm is offset by (±0.125, -0.5, -0.5), then moved -0.6 along y per unit of
        // equipProgress, e.g. -0.3 at 0.5.
        matrices.method_22904(isRightArm ? 0.125d : -0.125, -0.5, -0.5);
        matrices.method_46416(0.0f, equipProgress * -0.6f, 0.0f);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(swingSin * (isRightArm ? -10.0F : 10.0F)));

        var skinId = player.method_52814().comp_1626().comp_3627();

        if (isRightArm) {
            playerEntityRenderer.method_4220(matrices, queue, light, skinId, player.method_74091(class_1664.field_7570));

        } else {
            playerEntityRenderer.method_4221(matrices, queue, light, skinId, player.method_74091(class_1664.field_7568));
        }
        matrices.method_22909();

        // Item
        matrices.method_22903();
        matrices.method_46416(isRightArm ? xSwing : -xSwing, ySwing, zSwing);
        matrices.method_22904(0.0D, 0.15D, -0.5D);
        applyEquipOffset(matrices, arm, equipProgress);
        applySwingOffset(matrices, arm, swingProgress);
        renderer.method_3233(player, item, isRightArm ? class_811.field_4320 : class_811.field_4323, matrices, queue, light);
        matrices.method_22909();

        // true stops the remaining RenderFirstPersonItemCallback listeners.
        return true;
    }

    /**
     * side is 1 for the right arm and -1 for the left, so each rotation except the field_40714 one
     * mirrors between arms; the outer field_40716 rotations use +45 and -45 as their bases.
     */
    private static void applySwingOffset(class_4587 matrices, class_1306 arm, float swingProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        float squaredSwingSin = class_3532.method_15374(swingProgress * swingProgress * (float) Math.PI);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * (45.0F + squaredSwingSin * -20.0F)));
        float swingSin = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * swingSin * -20.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(swingSin * -80.0F));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * -45.0F));
    }

    /**
     * For a right arm at equipProgress 0.5 this translates by (0.56, -0.82, -0.72); a left arm
     * gets x -0.56.
     */
    private static void applyEquipOffset(class_4587 matrices, class_1306 arm, float equipProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        matrices.method_46416(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }

    /**
     * Only states implementing SharingEntityRenderState and currently sharing return true, for
     * either arm, but only the arm equal to state.field_55303 changes: its field_3675 is copied
     * from model.field_3398 and its field_3654 is that part's value minus π/2 (-1.5707964), a
     * quarter turn.
     */
    protected static <T extends class_10034> boolean positionSharing(T state, class_572<T> model, class_630 part, class_1306 arm) {
        if (state instanceof SharingEntityRenderState sharingEntityRenderState) {
            if (!sharingEntityRenderState.care_to_share$isSharing()) return false;

            if (state.field_55303 == arm) {
                part.field_3675 = model.field_3398.field_3675;
                part.field_3654 = -1.5707964F + model.field_3398.field_3654;
            }

            return true;
       }

        return false;
    }

    public static CareToShareClientConfig getConfig() {
        return config;
    }
}
