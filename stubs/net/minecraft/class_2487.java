// Minecraft stand-in: NbtCompound, here a map of string entries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, String> entries = new LinkedHashMap<>();

    public String method_68564(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }
}
