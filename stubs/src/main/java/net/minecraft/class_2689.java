package net.minecraft;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.BiFunction;

/** Stand-in host for Minecraft's StateManager: the properties a block declared, and its first state. */
public class class_2689<O, S> {
    private final S defaultState;

    private class_2689(S defaultState) {
        this.defaultState = defaultState;
    }

    /** The state with every property at its first value (true, for a boolean). */
    public S method_11664() {
        return defaultState;
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final SortedMap<String, Boolean> values = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2746... properties) {
            for (class_2746 property : properties) {
                if (values.put(property.name(), true) != null) {
                    throw new IllegalArgumentException("Duplicate property " + property.name() + " in " + owner);
                }
            }
            return this;
        }

        /** Yarn build: the manager, whose states the factory makes from the owner and the values. */
        public class_2689<O, S> build(BiFunction<O, SortedMap<String, Boolean>, S> factory) {
            return new class_2689<>(factory.apply(owner, new TreeMap<>(values)));
        }
    }
}
