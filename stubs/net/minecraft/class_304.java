// Minecraft stand-in: KeyBinding, with its bound key, held state and queued presses.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    public final String defaultKey;
    public String boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.defaultKey = "key.keyboard." + Character.toLowerCase((char) code);
        this.boundKey = defaultKey;
    }

    public String method_1431() {
        return translationKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        // Counts a press on each rising edge, which the game does in its key-press handler
        // instead.
        if (pressed && !this.pressed) timesPressed++;
        this.pressed = pressed;
    }

    public record class_11900(String id) {
        public static final class_11900 field_62559 = new class_11900("misc");
    }
}
