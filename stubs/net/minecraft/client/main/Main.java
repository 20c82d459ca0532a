// The stand-in game's start: a server, two players on their clients, and what the mod does.
package net.minecraft.client.main;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.CareToShareClient;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_458;
import net.minecraft.class_7172;
import net.minecraft.class_742;

public class Main {
    /**
     * Runs a fixed scene instead of the game's launcher: it ignores arguments, builds a server
     * world with two players and a client each, then prints sharing, rendering, interaction and
     * option results.
     */
    public static void main(String[] args) throws Exception {
        var config = FabricLoader.getInstance().getConfigDir().resolve("care_to_share.json");
        // Deleting the config first makes the run start from default settings.
        Files.deleteIfExists(config);
        FabricLoader.getInstance().start();
        System.out.println("Started, mixins applied");

        var server = new class_1937(false);
        var alice = new class_3222(server, "Alice");
        var bob = new class_3222(server, "Bob");
        var aliceClient = new class_310(alice);
        var bobClient = new class_310(bob);
        var aliceOnBob = (class_742) bobClient.field_1687.method_8469(alice.method_5628());
        alice.equip(new class_1799("diamond", 3));
        for (String step : new String[] {"holds the share key", "releases it", "holds it, sneaking on the server", "stops sneaking"}) {
            alice.sneaking = step.contains("sneaking on");
            CareToShareClient.KEY_SHARE.method_23481(!step.startsWith("releases"));
            aliceClient.method_1574();
            System.out.println("Alice " + step + "; sharing on server, her client, Bob's: " + CareToShare.triesSharing(alice) + ", " + CareToShare.triesSharing(aliceClient.field_1724) + ", " + CareToShare.triesSharing(aliceOnBob));
        }

        var queue = new class_11659();
        aliceClient.renderHands(new class_4587(), queue);
        System.out.println("Alice's first person: " + queue.drawn);
        var arm = bobClient.method_1561().method_3953(aliceOnBob).pose(aliceOnBob).field_3401;
        System.out.println("Bob sees Alice's right arm at pitch " + arm.field_3654 + ", yaw " + arm.field_3675);
        System.out.println("Bob right-clicks Alice: " + bobClient.interact(alice.method_5628()) + "; Alice holds " + alice.method_6047() + ", Bob " + bob.method_6047());

        var optionsFile = Path.of("target", "run", "options.txt");
        var options = new class_315(optionsFile);
        var screen = new class_458(null, options);
        screen.method_25426();
        var share = (class_7172<Boolean>) screen.body.get(1);
        System.out.println("Controls options: " + screen.body.stream().map(option -> option.key).toList() + ", the last shows " + share.getValueText().key());
        share.method_41748(true);
        System.out.println("Share set to toggle: " + Files.readString(config));
        Files.writeString(optionsFile, "key_key.quickActions:key.keyboard.g");
        options.method_1636();
        System.out.println("Quick Actions on G, loaded: it is " + options.quickActionsKey.boundKey + ", Share " + CareToShareClient.KEY_SHARE.boundKey);
    }
}
