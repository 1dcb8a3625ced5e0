package net.minecraft;

import java.util.SortedMap;
import java.util.TreeMap;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's BlockState: a block with a value for each property it declared. */
public record class_2680(class_2248 block, SortedMap<String, Boolean> values) {

    /** A property the block did not declare is an error, as in the game. */
    public class_2680 method_11657(class_2746 property, boolean value) {
        if (!values.containsKey(property.name())) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + block);
        }
        SortedMap<String, Boolean> changed = new TreeMap<>(values);
        changed.put(property.name(), value);
        return new class_2680(block, changed);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public class_2248 method_26204() {
        return block;
    }

    @Nullable
    public class_3908 method_26196(class_1937 world, class_2338 pos) {
        return block.method_17454(this, world, pos);
    }

    /** Yarn onUse: the player right-clicks a block in this state. */
    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.blockPos(), player, hit);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString().replace('{', '[').replace('}', ']').replace(", ", ","));
    }
}
