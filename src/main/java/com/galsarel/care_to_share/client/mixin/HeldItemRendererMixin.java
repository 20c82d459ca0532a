/*
 * Gives RenderFirstPersonItemCallback the first chance to draw a held item. At the start of
 * method_3228, every argument and this renderer are forwarded to the event. A true result cancels
 * the method, so the default drawing for that call is skipped.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.RenderFirstPersonItemCallback;

import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
	@Inject(method = "method_3228(Lnet/minecraft/class_742;FFLnet/minecraft/class_1268;FLnet/minecraft/class_1799;FLnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At(value = "HEAD"), cancellable = true)
	void care_to_share$renderFirstPersonItem(
			class_742 player,
			float tickProgress,
			float pitch,
			class_1268 hand,
			float swingProgress,
			class_1799 item,
			float equipProgress,
			class_4587 matrices,
			class_11659 orderedRenderCommandQueue,
			int light,
			CallbackInfo info) {

		// A false result lets the original method run unchanged, so a listener that only observes
		// must return false.
		if (
				RenderFirstPersonItemCallback.EVENT.invoker().render(
						(class_759) ((Object) this),
						player,
						tickProgress,
						pitch,
						hand,
						swingProgress,
						item,
						equipProgress,
						matrices,
						orderedRenderCommandQueue,
						light
				)
		) {
			info.cancel();
		}
	}
}
