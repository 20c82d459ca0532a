/*
 * Calls CareToShare.tick with each player at the end of its tick method.
 */
package com.galsarel.caretoshare.mixin;

import com.galsarel.caretoshare.CareToShare;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {
    /**
     * Injected at each return of tick, so it runs after the player's own tick logic, not when an
     * exception is thrown.
     */
    @Inject(method = "tick", at = @At("RETURN"))
    void care_to_share$tick(CallbackInfo ci) {
        CareToShare.tick((Player) (Object) this);
    }
}
