// Minecraft stand-in: MinecraftClient, one player's client and world; interact fires here, then on the server.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_310 {
    private static class_310 instance;
    public final class_3222 serverPlayer;
    public final class_1937 field_1687 = new class_1937(true);
    public final class_742 field_1724;
    private final class_898 entityRenderDispatcher = new class_898();

    public class_310(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        serverPlayer.client = this;
        class_742 self = null;
        for (class_1657 player : serverPlayer.method_73183().players) {
            class_742 copy = new class_742(field_1687, player.method_5628(), player.name);
            field_1687.players.add(copy);
            if (player == serverPlayer) self = copy;
        }
        field_1724 = self;
        instance = this;
    }

    /**
     * Returns the client that last ran, as each call below resets it; the game has one client.
     */
    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public void method_1574() {
        instance = this;
        field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Fires the callback for this client's copy, ignores its result, then fires it for the server
     * player and returns that.
     */
    public class_1269 interact(int entityId) {
        instance = this;
        UseEntityCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.field_5808, field_1687.method_8469(entityId), null);
        class_1937 server = serverPlayer.method_73183();
        return UseEntityCallback.EVENT.invoker().interact(serverPlayer, server, class_1268.field_5808, server.method_8469(entityId), null);
    }

    public void renderHands(class_4587 matrices, class_11659 queue) {
        instance = this;
        new class_759().renderItem(field_1724, matrices, queue);
    }
}
