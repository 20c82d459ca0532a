/*
 * Edits the object returned by method_1626 inside method_1636: when the share binding's entry and
 * the key_key.quickActions entry hold the same string, the quick actions entry is set to
 * key.keyboard.unknown.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.CareToShareClient;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_2487;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_315.class)
public class OptionsMixin {
    @ModifyExpressionValue(method = "method_1636", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_315;method_1626(Lnet/minecraft/class_2487;)Lnet/minecraft/class_2487;"))
    class_2487 care_to_share$load(class_2487 original) {
        // The entry name is key_ followed by the share binding's method_1431 result, matching the
        // literal key_key.quickActions form.
        String share = original.method_68564("key_" + CareToShareClient.KEY_SHARE.method_1431(), "key.keyboard.g");
        String quickActions = original.method_68564("key_key.quickActions", "key.keyboard.g");
        // Unbind quick actions when it shares a key with the share binding
        if (share.equals(quickActions)) {
            original.method_10582("key_key.quickActions", "key.keyboard.unknown");
        }

        return original;
    }
}
