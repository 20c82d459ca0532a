/*
 * Runs CareToShare.tick for this player after method_5773 finishes. Injecting at RETURN covers
 * every return point but not an exit by exception.
 */
package com.galsarel.care_to_share.mixin;

import com.galsarel.care_to_share.CareToShare;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "method_5773()V", at = @At(value = "RETURN"))
    void care_to_share$tick(CallbackInfo info) {
        CareToShare.tick((class_1657) (Object) this);
    }
}
