// Minecraft stand-in: AbstractClientPlayerEntity, a player in a client's world.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public class class_742 extends class_1657 {
    public final Set<class_1664> visibleParts = EnumSet.allOf(class_1664.class);

    public class_742(class_1937 world, int id, String name) {
        super(world, id, name);
    }

    public SkinTextures method_52814() {
        // A texture path built from the name, not a downloaded skin.
        return new SkinTextures(new TextureAsset(class_2960.method_60655("minecraft", "skins/" + name.toLowerCase())));
    }

    public boolean method_74091(class_1664 part) {
        return visibleParts.contains(part);
    }

    public record SkinTextures(TextureAsset comp_1626) {
    }

    public record TextureAsset(class_2960 comp_3627) {
    }
}
