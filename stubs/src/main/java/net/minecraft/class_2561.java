package net.minecraft;

import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in host for Minecraft's Text (and MutableText): a literal or a translation key, with a
 * formatting. Keys are read through the language table, built from every
 * assets/NAMESPACE/lang/en_us.json on the classpath.
 */
public class class_2561 {
    @Nullable private static Map<String, String> language;
    private final String content;
    private final boolean translatable;
    @Nullable private class_124 formatting;

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    /**
     * Keeps only the last formatting given, where the game's MutableText adds each one to its
     * style, so bold and then red stays bold there.
     */
    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** A key the table lacks reads as itself, as in the game. */
    public String getString() {
        return translatable ? language().getOrDefault(content, content) : content;
    }

    /**
     * Prints the resolved text and any formatting, where the game's Text prints its content and
     * style structure without translating.
     */
    @Override
    public String toString() {
        return formatting == null ? getString() : getString() + " (" + formatting + ")";
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> table = new HashMap<>();
            try {
                for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    boolean inJar = assets.getProtocol().equals("jar");
                    try (FileSystem jar = inJar ? FileSystems.newFileSystem(assets.toURI(), Map.of()) : null;
                         Stream<Path> namespaces = Files.list(inJar ? jar.getPath("/assets") : Path.of(assets.toURI()))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
                                    .forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read the language files", e);
            }
            language = table;
        }
        return language;
    }
}
