/*
 * Through Mixin, runs after each return of class_909's static method_62461 and copies
 * CareToShare.isSharing for the class_1309 entity into the class_10034 state that method filled.
 * Renderers can then read the flag from the state through SharingEntityRenderState.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;

import net.minecraft.class_10034;
import net.minecraft.class_1309;
import net.minecraft.class_909;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_909.class)
public class BipedEntityRendererMixin {
    /**
     * A biped render state filled from an entity also records whether it is sharing.
     */
    @Inject(method = "method_62461(Lnet/minecraft/class_1309;Lnet/minecraft/class_10034;F)V", at = @At(value = "RETURN"))
    private static void care_to_share$updateBipedRenderState(class_1309 entity, class_10034 state, float tickDelta, CallbackInfo info) {
        ((SharingEntityRenderState) state).care_to_share$setSharing(CareToShare.isSharing(entity));
    }
}
