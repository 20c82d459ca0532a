// Fabric Loader stand-in: runs fabric.mod.json's entrypoints once; configs go under target/run.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private boolean started;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A fixed path relative to the working directory, where Fabric Loader gives the config folder
     * under the game directory.
     */
    public Path getConfigDir() {
        return Path.of("target", "run", "config");
    }

    public static JsonObject modJson() throws IOException {
        try (var reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public synchronized void start() throws IOException, ReflectiveOperationException {
        if (started) return;
        started = true;
        var entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
    }
}
