/*
 * Lets listeners of RenderFirstPersonItemCallback take over rendering of a hand and its item: the
 * whole renderArmWithItem call is wrapped, the event runs first with the renderer and every
 * argument, and the normal rendering runs only when the event returns false.
 */
package com.galsarel.caretoshare.client.mixin;

import com.galsarel.caretoshare.client.RenderFirstPersonItemCallback;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    @WrapMethod(method = "renderArmWithItem")
    void care_to_share$renderFirstPersonItem(AbstractClientPlayer player, float frameInterp, float xRot, InteractionHand interactionHand, float attack, ItemStack itemStack, float inverseArmHeight, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, Operation<Void> original) {
        // A true result skips the original call, so nothing from the normal path is drawn for that
        // hand this frame; this is cast through Object because the mixin class is not declared as
        // a subtype of ItemInHandRenderer.
        if (RenderFirstPersonItemCallback.EVENT.invoker().render((ItemInHandRenderer) (Object) this, player, frameInterp, xRot, interactionHand, attack, itemStack, inverseArmHeight, poseStack, submitNodeCollector, lightCoords)) {
            return;
        }
        original.call(player, frameInterp, xRot, interactionHand, attack, itemStack, inverseArmHeight, poseStack, submitNodeCollector, lightCoords);
    }
}
