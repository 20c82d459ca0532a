// Minecraft stand-in: ModelPart, only its angles.
package net.minecraft;

public class class_630 {
    public float field_3675;
    public float field_3654;
}
