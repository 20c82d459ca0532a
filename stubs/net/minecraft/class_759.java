// Minecraft stand-in: HeldItemRenderer, the first-person hands.
package net.minecraft;

public class class_759 {
    public void renderItem(class_742 player, class_4587 matrices, class_11659 queue) {
        for (class_1268 hand : class_1268.values()) {
            method_3228(player, 1.0F, player.pitch, hand, 0.0F, player.getStackInHand(hand), 0.0F, matrices, queue, 15728880);
        }
    }

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_11659 queue, int light) {
        matrices.method_22903();
        // A fixed offset per hand; swing, equip progress and light are ignored here.
        matrices.method_46416(hand == class_1268.field_5808 ? 0.56F : -0.56F, -0.52F, -0.72F);
        queue.submit("vanilla " + item + " " + hand, matrices);
        matrices.method_22909();
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 displayContext, class_4587 matrices, class_11659 queue, int light) {
        queue.submit("item " + stack + " " + displayContext, matrices);
    }
}
