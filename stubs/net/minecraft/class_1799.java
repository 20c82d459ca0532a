// Minecraft stand-in: ItemStack, an item name and a count.
package net.minecraft;

public class class_1799 {
    public final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Ignores the item; the game also counts air as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public void method_7939(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
