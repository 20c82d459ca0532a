/*
 * Through Mixin, adds a sharing flag to every class_10034 render state, kept in a unique field and
 * read or written only through SharingEntityRenderState's two methods.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;

import net.minecraft.class_10034;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10034.class)
public class BipedEntityRenderStateMixin implements SharingEntityRenderState {
    @Unique
    private boolean care_to_share$sharing;

    @Override
    public boolean care_to_share$isSharing() {
        return care_to_share$sharing;
    }

    @Override
    public void care_to_share$setSharing(boolean sharing) {
        care_to_share$sharing = sharing;
    }
}
