// Minecraft stand-in: LivingEntity, with a main hand and an off hand.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {new class_1799("air", 0), new class_1799("air", 0)};
    public boolean usingItem;
    public class_1306 mainArm = class_1306.field_6183;

    public class_1309(class_1937 world, int id) {
        super(world, id);
    }

    public class_1799 getStackInHand(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public class_1799 method_6047() {
        return hands[0];
    }

    /**
     * A plain flag; the game derives this from the active item.
     */
    public boolean method_6115() {
        return usingItem;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1306 method_6068() {
        return mainArm;
    }
}
