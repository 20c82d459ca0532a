package com.galsarel.caretoshare.client.mixin;

import com.galsarel.caretoshare.client.CareToShareClient;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.client.Options;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Options.class)
public class OptionsMixin {
    /**
     * Runs on the tag after data fixing, so the key names checked here are the current ones and
     * the change reaches the options as they load.
     */
    @ModifyExpressionValue(method = "load", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;dataFix(Lnet/minecraft/nbt/CompoundTag;)Lnet/minecraft/nbt/CompoundTag;"))
    CompoundTag care_to_share$load(CompoundTag original) {
        // A missing entry counts as the default G key for both bindings, so two absent entries
        // also count as a clash.
        String share = original.getStringOr("key_" + CareToShareClient.KEY_SHARE.getName(), "key.keyboard.g");
        String quickActions = original.getStringOr("key_key.quickActions", "key.keyboard.g");
        // Unbind quick actions when it shares a key with the share binding
        if (share.equals(quickActions)) {
            original.putString("key_key.quickActions", "key.keyboard.unknown");
        }

        return original;
    }
}
