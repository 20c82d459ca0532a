// Minecraft stand-in: BipedEntityRenderState.
package net.minecraft;

public class class_10034 {
    public class_1306 field_55303 = class_1306.field_6183;
    public float yawDegrees;
    public float pitch;
}
