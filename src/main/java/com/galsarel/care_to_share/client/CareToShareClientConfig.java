/*
 * Holds the share key's mode as one boolean, toggle when toggleShare is true and hold otherwise,
 * and keeps it as JSON at PATH through Gson. load falls back to hold mode when the file cannot be
 * read, and save only logs a failed write.
 */
package com.galsarel.care_to_share.client;

import com.galsarel.care_to_share.CareToShare;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public record CareToShareClientConfig(boolean toggleShare) {
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(CareToShare.NAMESPACE + ".json");
    private static final Gson GSON = new Gson();

    public static CareToShareClientConfig create(boolean toggleShare) {
        return new CareToShareClientConfig(toggleShare);
    }

    /**
     * A missing or unreadable file gives hold mode.
     */
    public static CareToShareClientConfig load() {
        try (var reader = Files.newBufferedReader(PATH)) {
            var config = GSON.fromJson(reader, CareToShareClientConfig.class);
            // Gson gives null for an empty file, so this check keeps load from handing a null
            // config to its caller.
            if (config != null) return config;
        } catch (IOException | JsonParseException e) {
            // Falls through to hold mode.
        }

        return create(false);
    }

    public static void save(CareToShareClientConfig config) {
        try {
            // Creates the config folder first so the write also works on a first run, before the
            // folder exists.
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(config));
        } catch (IOException e) {
            // A failed write is only logged, so the file keeps its old content and a later load
            // returns that instead.
            CareToShare.LOGGER.error("Could not save the config to {}", PATH, e);
        }
    }
}
