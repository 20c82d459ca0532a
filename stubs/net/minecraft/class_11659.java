// Minecraft stand-in: OrderedRenderCommandQueue, recording each draw with its transform.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_11659 {
    public final List<String> drawn = new ArrayList<>();

    public void submit(String what, class_4587 matrices) {
        // Keeps each draw's translation only, dropping rotation.
        Vector3f at = matrices.peek().getTranslation(new Vector3f());
        drawn.add(String.format("%s at (%.2f, %.2f, %.2f)", what, at.x, at.y, at.z));
    }
}
