// Minecraft stand-in: PlayerEntity, with a small inventory of stacks up to 64.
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

    /**
     * Caps every stack at 64 over four slots, where the game uses each item's own limit.
     */
    public boolean method_7270(class_1799 stack) {
        int count = stack.method_7947();
        for (int slot = 0; slot < inventory.length && !stack.method_7960(); slot++) {
            if (inventory[slot].method_7960() || inventory[slot].item.equals(stack.item)) {
                int total = inventory[slot].method_7947() + stack.method_7947();
                inventory[slot] = new class_1799(stack.item, Math.min(total, 64));
                stack.method_7939(Math.max(total - 64, 0));
            }
        }

        return stack.method_7947() < count;
    }

    public void method_5773() {
    }
}
