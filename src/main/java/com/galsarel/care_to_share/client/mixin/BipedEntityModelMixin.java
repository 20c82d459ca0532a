/*
 * Lets listeners of PositionArmCallback take over how an arm is posed. At the start of each of two
 * arm methods, the event receives the render state, this model, one arm part and that arm's side.
 * A true result cancels the method, so its own posing is skipped. The left and right handlers
 * differ only in which part and side they pass.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.PositionArmCallback;

import net.minecraft.class_10034;
import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_10034> {
    @Shadow
    @Final
    public class_630 field_27433;
    @Shadow
    @Final
    public class_630 field_3401;

    @Inject(method = "method_30155(Lnet/minecraft/class_10034;)V", at = @At(value = "HEAD"), cancellable = true)
    void care_to_share$positionLeftArm(T bipedEntityRenderState, CallbackInfo info) {
        // The double cast through Object is needed because the mixin class is not statically typed
        // as class_572.
        if (PositionArmCallback.EVENT.invoker().position(bipedEntityRenderState, (class_572<?>) (Object) this, field_27433, class_1306.field_6182)) {
            info.cancel();
        }
    }

    @Inject(method = "method_30154(Lnet/minecraft/class_10034;)V", at = @At(value = "HEAD"), cancellable = true)
    void care_to_share$positionRightArm(T bipedEntityRenderState, CallbackInfo info) {
        if (PositionArmCallback.EVENT.invoker().position(bipedEntityRenderState, (class_572<?>) (Object) this, field_3401, class_1306.field_6183)) {
            info.cancel();
        }
    }
}
