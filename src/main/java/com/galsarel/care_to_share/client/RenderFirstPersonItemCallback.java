/*
 * Event through which first-person hand rendering can be replaced; a listener returns true once it
 * has drawn the hand itself.
 */
package com.galsarel.care_to_share.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;

@Environment(EnvType.CLIENT)
public interface RenderFirstPersonItemCallback {
    /**
     * The combined invoker asks listeners in registration order and stops at the first true,
     * skipping the rest; with no listeners, or none returning true, it returns false.
     */
    Event<RenderFirstPersonItemCallback> EVENT = EventFactory.createArrayBacked(RenderFirstPersonItemCallback.class, (listeners) -> (renderer, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, queue, light) -> {
        for (var listener : listeners) {
            if (listener.render(renderer, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, queue, light)) return true;
        }

        return false;
    });

    boolean render(class_759 renderer, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_11659 queue, int light);
}
