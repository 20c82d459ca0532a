// Minecraft stand-in: World, the server's or one client's, holding its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    private final boolean client;
    public final List<class_1657> players = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_1297 method_8469(int id) {
        // Searches players only, where the game searches every entity.
        return players.stream().filter(player -> player.method_5628() == id).findFirst().orElse(null);
    }

    public void tick() {
        for (class_1657 player : players) player.method_5773();
    }
}
