package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's Registry: ids to entries and back; a defaulted one answers its default for an unknown id. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    @Nullable private final class_2960 defaultId;

    class_2378(@Nullable String defaultId) {
        this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id) || registry.ids.containsKey(entry)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        T entry = entries.get(id);
        return entry == null && defaultId != null ? entries.get(defaultId) : entry;
    }

    @Nullable
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    /** Yarn getIds: every registered id, in registration order. */
    public Set<class_2960> getIds() {
        return entries.keySet();
    }
}
