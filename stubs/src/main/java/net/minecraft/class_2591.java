package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

/** Stand-in host for Minecraft's BlockEntityType: makes the block entity of the blocks it supports. */
public final class class_2591<T extends class_2586> {
    private final BiFunction<class_2338, class_2680, T> factory;
    private final Set<class_2248> blocks;

    private class_2591(BiFunction<class_2338, class_2680, T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    /** Yarn instantiate. */
    public T instantiate(class_2338 pos, class_2680 state) {
        return factory.apply(pos, state);
    }

    /** Yarn supports: whether a block entity of this type may stand at that state's block. */
    public boolean supports(class_2680 state) {
        return blocks.contains(state.block());
    }

    public static final class class_2592<T extends class_2586> {
        private final BiFunction<class_2338, class_2680, T> factory;
        private final Set<class_2248> blocks;

        private class_2592(BiFunction<class_2338, class_2680, T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** The data fixer type is unused here; the game passes null too. */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>(factory, blocks);
        }
    }
}
