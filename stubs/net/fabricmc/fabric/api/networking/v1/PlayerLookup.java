// Fabric API stand-in: the players who see an entity: every other player in its world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        // Ignores tracking range, unlike Fabric API.
        return entity.method_73183().players.stream().filter(player -> player != entity).map(class_3222.class::cast).toList();
    }
}
