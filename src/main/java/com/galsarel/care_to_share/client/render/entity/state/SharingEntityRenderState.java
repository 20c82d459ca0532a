package com.galsarel.care_to_share.client.render.entity.state;

/**
 * Mixed onto biped render states: whether the entity the state was filled from is sharing.
 */
public interface SharingEntityRenderState {
    /**
     * Reads false until a renderer has filled the state.
     */
    boolean care_to_share$isSharing();

    void care_to_share$setSharing(boolean sharing);
}
