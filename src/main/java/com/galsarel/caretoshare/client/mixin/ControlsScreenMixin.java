/*
 * Adds a hold or toggle option for the share binding to the end of the controls screen's option
 * list; its value mirrors the client config's toggleShare setting, and each change writes a new
 * config.
 */
package com.galsarel.caretoshare.client.mixin;

import com.galsarel.caretoshare.client.CareToShareClient;
import com.galsarel.caretoshare.client.CareToShareClientConfig;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.Arrays;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ControlsScreen.class)
public abstract class ControlsScreenMixin extends OptionsSubScreen {
    @Unique
    private final OptionInstance<Boolean> care_to_share$toggleShare = new OptionInstance<>(CareToShareClient.KEY_SHARE.getName(), OptionInstance.noTooltip(), (optionText, value) -> toggleCaption(optionText, value), OptionInstance.BOOLEAN_VALUES, CareToShareClient.getConfig().toggleShare(), sharing -> CareToShareClient.changeConfig(CareToShareClientConfig.create(sharing)));

    public ControlsScreenMixin(Screen parent, Options gameOptions, Component title) {
        super(parent, gameOptions, title);
    }

    @ModifyExpressionValue(method = "addOptions", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/options/controls/ControlsScreen;options(Lnet/minecraft/client/Options;)[Lnet/minecraft/client/OptionInstance;"))
    OptionInstance<?>[] care_to_share$addOptions(OptionInstance<?>[] original) {
        // Copies into an array one slot longer and puts the share option in the last slot, so ten
        // original options become eleven with this one at index 10.
        OptionInstance<?>[] array = Arrays.copyOf(original, original.length + 1);
        array[original.length] = this.care_to_share$toggleShare;
        return array;
    }

    /**
     * The option text is unused: true captions as options.key.toggle, false as options.key.hold.
     */
    private static Component toggleCaption(Component optionText, Boolean value) {
        return value ? Component.translatable("options.key.toggle") : Component.translatable("options.key.hold");
    }
}
