// Minecraft stand-in: GameOptionsScreen, a screen listing options.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4667 extends class_437 {
    protected final class_315 gameOptions;
    public final List<class_7172<?>> body = new ArrayList<>();

    public class_4667(class_437 parent, class_315 gameOptions, class_2561 title) {
        // Parent and title are dropped.
        this.gameOptions = gameOptions;
    }

    public void method_25426() {
        method_60325();
    }

    protected void method_60325() {
    }
}
