// Minecraft stand-in: BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_10034> {
    public final class_630 field_3398 = new class_630();
    public final class_630 field_27433 = new class_630();
    public final class_630 field_3401 = new class_630();

    /**
     * Arms get a fixed pitch; the game animates them by pose.
     */
    public void method_2819(T state) {
        field_3398.field_3675 = state.yawDegrees * (float) (Math.PI / 180);
        field_3398.field_3654 = state.pitch * (float) (Math.PI / 180);
        method_30154(state);
        method_30155(state);
    }

    protected void method_30155(T state) {
        field_27433.field_3675 = 0.0F;
        field_27433.field_3654 = -(float) (Math.PI / 10);
    }

    protected void method_30154(T state) {
        field_3401.field_3675 = 0.0F;
        field_3401.field_3654 = -(float) (Math.PI / 10);
    }
}
