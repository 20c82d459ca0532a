// Minecraft stand-in: PlayerModelPart.
package net.minecraft;

public enum class_1664 {
    field_7568, // LEFT_SLEEVE
    field_7570 // RIGHT_SLEEVE
}
