// Minecraft stand-in: ControlsOptionsScreen.
package net.minecraft;

import java.util.List;

public class class_458 extends class_4667 {
    public class_458(class_437 parent, class_315 gameOptions) {
        super(parent, gameOptions, class_2561.method_43471("controls.title"));
    }

    private static class_7172<?>[] method_58232(class_315 gameOptions) {
        // Only the sneak option; the game lists more.
        return new class_7172<?>[] {gameOptions.sneakToggled};
    }

    @Override
    protected void method_60325() {
        body.addAll(List.of(method_58232(gameOptions)));
    }
}
