/*
 * Lazily loads the client display settings once from accesshub-client.json in the Fabric config
 * directory and caches them in a static instance. A file that is missing, unreadable or parses to
 * null gives way to defaults, which are written straight back. save() rewrites the whole file from
 * the current field values.
 */
package net.jalvivio.accesshub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class AccessHubConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static AccessHubConfig instance;

    public boolean showArrows = false;
    public boolean enableADKeys = true;
    public boolean showPageStrip = true;
    public boolean showPageLabel = true;
    /**
     * Top edge of the page strip in pixels, read both when drawing the strip and when hit-testing
     * clicks on it.
     */
    public int stripY = 20;

    public static AccessHubConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("accesshub-client.json");
    }

    private static AccessHubConfig load() {
        Path path = path();
        if (Files.exists(path)) {
            try {
                String json = Files.readString(path);
                AccessHubConfig loaded = GSON.fromJson(json, AccessHubConfig.class);
                // Gson yields null for an empty file, so that case also falls through to fresh
                // defaults.
                if (loaded != null) return loaded;
            } catch (Exception e) {
                AccessHubMod.LOGGER.warn("Could not read {}, using defaults", path, e);
            }
        }
        AccessHubConfig fresh = new AccessHubConfig();
        fresh.save();
        return fresh;
    }

    public void save() {
        try {
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            AccessHubMod.LOGGER.warn("Could not save config", e);
        }
    }
}
