// Minecraft stand-in: ServerPlayerEntity, tied to its client; equip also updates each client's copy.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_310 client;

    public class_3222(class_1937 world, String name) {
        super(world, world.players.size() + 1, name);
        world.players.add(this);
    }

    public void equip(class_1799 stack) {
        method_6122(class_1268.field_5808, stack);
        for (class_1657 player : method_73183().players) {
            ((class_1309) ((class_3222) player).client.field_1687.method_8469(method_5628())).method_6122(class_1268.field_5808, stack.method_7972());
        }
    }
}
