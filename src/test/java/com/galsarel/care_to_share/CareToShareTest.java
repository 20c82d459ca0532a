/*
 * Runs the mod end to end in one world, a class_1937 holding Alice and Bob as class_3222 players,
 * each with a class_310 client, and payloads are handled at once on the calling thread. startGame
 * runs the entrypoints once and wraps the share-update receiver so each update lands in updates.
 * holdModeWithDiamonds resets the static key, config and updates before each test. Tests press
 * Alice's share key and read her flag from three places through sharing().
 */
package com.galsarel.care_to_share;

import static com.galsarel.care_to_share.client.CareToShareClient.KEY_SHARE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsarel.care_to_share.client.CareToShareClient;
import com.galsarel.care_to_share.client.CareToShareClientConfig;
import com.galsarel.care_to_share.client.PositionArmCallback;
import com.galsarel.care_to_share.client.RenderFirstPersonItemCallback;
import com.galsarel.care_to_share.network.c2s.play.ShareAttemptC2SPacket;
import com.galsarel.care_to_share.network.s2c.play.ShareUpdateS2CPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CareToShareTest {
    /**
     * Static so the receiver installed once in startGame can reach it, and each test starts with
     * it cleared.
     */
    static final List<String> updates = new ArrayList<>();
    static final Path OPTIONS = Path.of("target", "run", "options.txt");
    class_1937 server = new class_1937(false);
    class_3222 alice = new class_3222(server, "Alice"), bob = new class_3222(server, "Bob");
    class_310 aliceClient = new class_310(alice), bobClient = new class_310(bob);
    /**
     * Alice as Bob's client sees her. The share updates name her as entity 1, which is also the
     * entity take() interacts with.
     */
    class_742 aliceOnBob = (class_742) bobClient.field_1687.method_8469(1);

    @BeforeAll
    static void startGame() throws Exception {
        // Must come before the get below, because the entrypoints register the share-update
        // receiver, and without it receiver.accept in the wrapper would throw a
        // NullPointerException.
        FabricLoader.getInstance().start();
        // Records each share update: the client it reaches, entity id and flag.
        var receiver = PayloadTypeRegistry.playS2C().receivers.get(ShareUpdateS2CPacket.ID);
        PayloadTypeRegistry.playS2C().receivers.put(ShareUpdateS2CPacket.ID, (payload, context) -> {
            updates.add(((ClientPlayNetworking.Context) context).client().field_1724.name + " " + ((ShareUpdateS2CPacket) payload).entityId() + " " + ((ShareUpdateS2CPacket) payload).sharing());
            // Still passes each update on, so the clients go on applying them.
            receiver.accept(payload, context);
        });
    }

    @BeforeEach
    void holdModeWithDiamonds() {
        CareToShareClient.changeConfig(CareToShareClientConfig.create(false));
        // KEY_SHARE and the config are static and outlive a test, so the key is released and the
        // loop after it calls method_1436 until it gives false.
        KEY_SHARE.method_23481(false);
        while (KEY_SHARE.method_1436()) ;
        alice.equip(new class_1799("diamond", 3));
        updates.clear();
    }

    void press(boolean down) {
        // Only Alice's client runs method_1574 here, so Bob's client changes only through payloads
        // unless a test runs it itself.
        KEY_SHARE.method_23481(down);
        aliceClient.method_1574();
    }

    List<Boolean> sharing() {
        // Order is the server's Alice, Alice's own client player, then Alice as Bob's client sees
        // her, so a payload that never arrives shows as a mismatch.
        return List.of(CareToShare.triesSharing(alice), CareToShare.triesSharing(aliceClient.field_1724), CareToShare.triesSharing(aliceOnBob));
    }

    @Test
    void startRunsEntrypointsAndAppliesMixins() {
        assertTrue(PayloadTypeRegistry.playC2S().receivers.containsKey(ShareAttemptC2SPacket.ID));
        assertEquals(3, UseEntityCallback.EVENT.listenerCount() + RenderFirstPersonItemCallback.EVENT.listenerCount() + PositionArmCallback.EVENT.listenerCount());
        assertTrue(new class_315(OPTIONS).allKeys.contains(KEY_SHARE));
        // Each target must have a method whose name holds care_to_share$, which shows the mixins
        // were applied to that class.
        for (Class<?> target : List.of(class_1657.class, class_572.class, class_909.class, class_10034.class, class_458.class, class_759.class, class_315.class)) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains("care_to_share$")), target.getName());
        }
    }

    @Test
    void holdModeSharesWhileHeldOnceThereIsAnItem() {
        alice.equip(new class_1799("air", 0));
        press(true);
        assertEquals(List.of(false, false, false), sharing());
        alice.equip(new class_1799("diamond", 3));
        // The key is still down from the press before. Now that she has an item, hold mode shares.
        press(true);
        assertEquals(List.of(true, true, true), sharing());
        press(false);
        assertEquals(List.of(false, false, false), sharing());
        // Only Bob gets updates, because the server sends them to the players tracking Alice, and
        // that leaves Alice out when her own request succeeds.
        assertEquals(List.of("Bob 1 true", "Bob 1 false"), updates);
    }

    @Test
    void toggleModeTogglesOnEachPress() {
        CareToShareClient.changeConfig(CareToShareClientConfig.create(true));
        alice.equip(new class_1799("air", 0));
        press(true);
        alice.equip(new class_1799("diamond", 3));
        // The press above found an empty hand and did not toggle, so releasing the key after the
        // diamond returns leaves all three false.
        press(false);
        assertEquals(List.of(false, false, false), sharing());
        press(true);
        press(false);
        assertEquals(List.of(true, true, true), sharing());
        press(true);
        assertEquals(List.of(false, false, false), sharing());
    }

    @Test
    void refusalAnswersTheSenderAloneAndAnEqualRequestSendsNothing() {
        alice.usingItem = true;
        press(true);
        // Refused while Alice uses an item. The server answers only her, which gives the "Alice 1
        // false" entry.
        assertEquals(List.of(false, false, false), sharing());
        alice.usingItem = false;
        CareToShare.setSharing(alice, true);
        // setSharing already reached Bob as "Bob 1 true", so this press asks for the state the
        // server already has and adds nothing.
        press(true);
        assertEquals(List.of("Alice 1 false", "Bob 1 true"), updates);
    }

    @Test
    void tickDropsTheFlagOnEachSide() {
        press(true);
        alice.equip(new class_1799("air", 0));
        // Bob's client clears its copy once it sees Alice's empty hand, before any payload
        // arrives.
        bobClient.method_1574();
        assertEquals(List.of(true, true, false), sharing());
        server.tick();
        // The server drops its flag on tick and tells only Bob, so Alice's own client stays true.
        assertEquals(List.of(false, true, false), sharing());
        assertEquals(List.of("Bob 1 true", "Bob 1 false"), updates);
    }

    @Test
    void sharingSurvivesSaveAndLoad() {
        press(true);
        var loaded = new class_3222(new class_1937(false), "Alice");
        // The player is rebuilt in a fresh world from writeNbt's data, so the flag can come only
        // from what was saved.
        loaded.readNbt(alice.writeNbt());
        assertTrue(CareToShare.triesSharing(loaded));
    }

    String take() {
        // Gives Bob's interact result on entity 1, then method_6047 of Alice and of Bob, then
        // Bob's slot 0.
        return bobClient.interact(1) + " " + alice.method_6047() + ", " + bob.method_6047() + ", " + bob.inventory[0];
    }

    @Test
    void takingMovesTheStackOnTheServerWhenItFitsAndOtherwisePasses() {
        press(true);
        // Bob's hand was empty, so all 3 diamond move there. field_5812 is the result whenever
        // something moved.
        assertEquals("field_5812 empty, 3 diamond, empty", take());
        // The move is on the server only, so Bob's client still sees Alice with 3 diamond.
        assertEquals("3 diamond", aliceOnBob.method_6047().toString());
        alice.equip(new class_1799("emerald", 2));
        assertEquals("field_5812 empty, 3 diamond, 2 emerald", take());
        Arrays.fill(bob.inventory, new class_1799("dirt", 63));
        alice.equip(new class_1799("dirt", 5));
        // Slot 0 goes from 63 to 64 dirt and 4 of Alice's 5 leave her, so 1 stays and the result
        // is still field_5812.
        assertEquals("field_5812 1 dirt, 3 diamond, 64 dirt", take());
        alice.equip(new class_1799("stick", 1));
        // No room takes a stick, so nothing moves and the result is field_5811.
        assertEquals("field_5811 1 stick, 3 diamond, 64 dirt", take());
        bob.equip(new class_1799("air", 0));
        // Even with Bob's hand empty, nothing moves while Alice sneaks, while Bob is a spectator,
        // or once Alice stops sharing.
        alice.sneaking = true;
        assertEquals("field_5811 1 stick, empty, 64 dirt", take());
        alice.sneaking = false;
        bob.spectator = true;
        assertEquals("field_5811 1 stick, empty, 64 dirt", take());
        bob.spectator = false;
        CareToShare.setSharing(alice, false);
        assertEquals("field_5811 1 stick, empty, 64 dirt", take());
    }

    String firstPerson() {
        var matrices = new class_4587();
        var queue = new class_11659();
        aliceClient.renderHands(matrices, queue);
        // The stack must end at depth 1, so rendering the hands leaves no extra entries on it.
        assertEquals(1, matrices.depth());
        // Strips each " at (...)" so the test compares what was drawn, not where.
        return String.join("; ", queue.drawn).replaceAll(" at \\(.*?\\)", "");
    }

    @Test
    void firstPersonDrawsTheBareArmAndItemWhileSharing() {
        assertEquals("vanilla 3 diamond field_5808; vanilla empty field_5810", firstPerson());
        press(true);
        aliceClient.field_1724.visibleParts.remove(class_1664.field_7570);
        // Removing field_7570 turns the drawn right arm's sleeve off, while the off hand stays
        // vanilla.
        assertEquals("right arm minecraft:skins/alice sleeve false; item 3 diamond field_4320; vanilla empty field_5810", firstPerson());
        aliceClient.field_1724.mainArm = class_1306.field_6182;
        // With mainArm set to field_6182, the left arm is drawn with its sleeve on, and the item
        // uses field_4323.
        assertEquals("left arm minecraft:skins/alice sleeve true; item 3 diamond field_4323; vanilla empty field_5810", firstPerson());
    }

    @Test
    void thirdPersonRaisesTheMainArmToTheHeadWhileSharing() {
        aliceOnBob.yaw = 30;
        aliceOnBob.pitch = 10;
        assertEquals(-(float) (Math.PI / 10), bobClient.method_1561().method_3953(aliceOnBob).pose(aliceOnBob).field_3401.field_3654);
        press(true);
        var arm = bobClient.method_1561().method_3953(aliceOnBob).pose(aliceOnBob).field_3401;
        // Pitch 10 gives 0.1745 - 1.5708 = -1.3963 rad for field_3654, and yaw 30 gives 0.5236 rad
        // for field_3675.
        assertEquals(Math.toRadians(10) - Math.PI / 2, arm.field_3654, 1e-6);
        assertEquals(Math.toRadians(30), arm.field_3675, 1e-6);
    }

    class_7172<?> shareOption() {
        var screen = new class_458(null, new class_315(OPTIONS));
        screen.method_25426();
        // The body has exactly two entries, so the share option read here is also the last one.
        assertEquals(2, screen.body.size());
        return screen.body.get(1);
    }

    @Test
    void controlsOptionIsLastAndWritesTheConfig() throws Exception {
        assertEquals(KEY_SHARE.method_1431() + " options.key.hold", shareOption().key + " " + shareOption().getValueText().key());
        ((class_7172<Boolean>) shareOption()).method_41748(true);
        assertEquals(true, CareToShareClientConfig.load().toggleShare());
        // A freshly built option shows true, so the screen takes its value from the saved config.
        assertEquals(true, shareOption().method_41753());
        // Files.delete throws if care_to_share.json is missing, so this also checks where the
        // config was written. After the delete, load falls back to hold mode.
        Files.delete(FabricLoader.getInstance().getConfigDir().resolve("care_to_share.json"));
        assertEquals(false, CareToShareClientConfig.load().toggleShare());
    }

    @Test
    void optionsLoadUnbindsQuickActionsOnlyOnAClash() throws Exception {
        var options = new class_315(OPTIONS);
        // g is also the share key's key, so method_1636 unbinds quick actions and the share key
        // keeps g.
        Files.writeString(OPTIONS, "key_key.quickActions:key.keyboard.g");
        options.method_1636();
        assertEquals("key.keyboard.unknown key.keyboard.g", options.quickActionsKey.boundKey + " " + KEY_SHARE.boundKey);
        // Once the share key moves to h there is no clash, and quick actions keeps g.
        Files.writeString(OPTIONS, "key_key.care_to_share.share:key.keyboard.h");
        options.method_1636();
        assertEquals("key.keyboard.g key.keyboard.h", options.quickActionsKey.boundKey + " " + KEY_SHARE.boundKey);
    }
}
