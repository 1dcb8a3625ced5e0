package net.minecraft;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** Stand-in host for Minecraft's NbtCompound: named long arrays, strings and ints, printed as SNBT. */
public class class_2487 {
    private final Map<String, Object> values = new TreeMap<>();

    public void method_10564(String key, long[] value) {
        values.put(key, value.clone());
    }

    /** An empty array when the key is missing or holds something else. */
    public long[] method_10565(String key) {
        return values.get(key) instanceof long[] value ? value.clone() : new long[0];
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof long[] longs
                ? Arrays.stream(longs).mapToObj(l -> l + "L").collect(Collectors.joining(",", "[L;", "]"))
                : e.getValue() instanceof String s ? "\"" + s + "\"" : e.getValue().toString()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
