// Minecraft stand-in: BipedEntityRenderer.
package net.minecraft;

public class class_909 {
    public static void method_62461(class_1309 entity, class_10034 state, float tickDelta) {
        state.field_55303 = entity.method_6068();
        state.yawDegrees = entity.yaw;
        state.pitch = entity.pitch;
    }
}
