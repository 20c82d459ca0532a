// Minecraft stand-in: PlayerEntity, with a small inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1657 extends class_1309 {
    public final String name;
    public final class_1799[] inventory = new class_1799[4];
    public boolean spectator;

    public class_1657(class_1937 world, int id, String name) {
        super(world, id);
        this.name = name;
        Arrays.setAll(inventory, slot -> new class_1799("air", 0));
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_7270(class_1799 stack) {
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot].method_7960()) {
                inventory[slot] = stack;
                return true;
            }
        }

        return false;
    }

    public void method_5773() {
    }
}
