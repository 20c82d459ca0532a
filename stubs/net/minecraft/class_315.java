// Minecraft stand-in: GameOptions; load reads key:value lines, updates them and binds the keys.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    public final class_304 quickActionsKey = new class_304("key.quickActions", class_3675.class_307.field_1668, 71, class_304.class_11900.field_62559);
    public final List<class_304> allKeys = new ArrayList<>(List.of(quickActionsKey));
    public final class_7172<Boolean> sneakToggled = new class_7172<>("key.sneak", class_7172.method_42399(), (text, value) -> text, class_7172.field_38278, false, value -> { });
    private final Path file;

    public class_315(Path file) {
        this.file = file;
        allKeys.addAll(KeyBindingHelper.KEYS);
    }

    public void method_1636() throws IOException {
        class_2487 nbt = new class_2487();
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            int colon = line.indexOf(':');
            if (colon > 0) nbt.method_10582(line.substring(0, colon), line.substring(colon + 1));
        }
        nbt = method_1626(nbt);
        for (class_304 key : allKeys) {
            key.boundKey = nbt.method_68564("key_" + key.method_1431(), key.defaultKey);
        }
    }

    /**
     * Returns its input; the game's version updates old option data here.
     */
    public class_2487 method_1626(class_2487 nbt) {
        return nbt;
    }
}
