package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's AbstractBlock: what a block does by default, and its Settings. */
public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    /** A neighbour changed; by default the state stays as it is. */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** createScreenHandlerFactory: the screen this block's state opens; most blocks open none. */
    @Nullable
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    /** Settings: the stand-in world neither mines, colours nor sounds blocks, so nothing reads them. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }
    }
}
