/*
 * Adds one Boolean option to the controls screen by appending it to the option array that
 * method_60325 gets from method_58232. The option shows either toggle or hold text and starts from
 * the client config. When it changes, it stores a new config built from the chosen value.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.CareToShareClient;
import com.galsarel.care_to_share.client.CareToShareClientConfig;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_458;
import net.minecraft.class_4667;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_458.class)
public abstract class ControlsOptionsScreenMixin extends class_4667 {
    /**
     * This is built once per screen instance, so its starting value reflects the config at the
     * moment the screen is created, not later changes.
     */
    @Unique
    private final class_7172<Boolean> care_to_share$toggleShare = new class_7172<>(
            CareToShareClient.KEY_SHARE.method_1431(),
            class_7172.method_42399(),
            (text, value) -> value ? class_2561.method_43471("options.key.toggle") : class_2561.method_43471("options.key.hold"),
            class_7172.field_38278,
            CareToShareClient.getConfig().toggleShare(),
            enabled -> CareToShareClient.changeConfig(CareToShareClientConfig.create(enabled))
    );

    public ControlsOptionsScreenMixin(class_437 parent, class_315 gameOptions, class_2561 title) {
        super(parent, gameOptions, title);
    }

    @ModifyExpressionValue(method = "method_60325()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_458;method_58232(Lnet/minecraft/class_315;)[Lnet/minecraft/class_7172;"))
    class_7172<?>[] care_to_share$addOptions(class_7172<?>[] original) {
        // Copying into an array one slot longer keeps every original option in its order. An empty
        // original yields an array holding only this option.
        class_7172<?>[] array = Arrays.copyOf(original, original.length + 1);
        array[original.length] = care_to_share$toggleShare;
        return array;
    }
}
