package com.galsarel.care_to_share.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_10034;
import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Client only, since listeners work on models.
 */
@Environment(EnvType.CLIENT)
public interface PositionArmCallback {
    /**
     * Listeners run in order until one returns true; otherwise the result is false.
     */
    Event<PositionArmCallback> EVENT = EventFactory.createArrayBacked(PositionArmCallback.class, (listeners) -> (state, model, part, arm) -> {
        // Order of registration matters: a listener that returns true hides this arm from every
        // later listener.
        for (var listener : listeners) {
            if (listener.position(state, model, part, arm)) return true;
        }

        return false;
    });

    /**
     * Returns true when the listener has posed this arm itself; the raw model takes any state's.
     */
    @SuppressWarnings("rawtypes")
    boolean position(class_10034 state, class_572 model, class_630 part, class_1306 arm);
}
