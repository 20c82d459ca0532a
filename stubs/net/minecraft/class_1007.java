// Minecraft stand-in: PlayerEntityRenderer, drawing into the render queue.
package net.minecraft;

public class class_1007 extends class_909 {
    public void method_4220(class_4587 matrices, class_11659 queue, int light, class_2960 skinTexture, boolean sleeveVisible) {
        // Records a text label and ignores light, where the game submits the arm model.
        queue.submit("right arm " + skinTexture + " sleeve " + sleeveVisible, matrices);
    }

    public void method_4221(class_4587 matrices, class_11659 queue, int light, class_2960 skinTexture, boolean sleeveVisible) {
        queue.submit("left arm " + skinTexture + " sleeve " + sleeveVisible, matrices);
    }

    public class_572<class_10034> pose(class_742 player) {
        class_10034 state = new class_10034();
        method_62461(player, state, 1.0F);
        class_572<class_10034> model = new class_572<>();
        model.method_2819(state);
        return model;
    }
}
