package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's BlockWithEntity, as the vanilla containers use it: its state opens its block entity. */
public class class_2237 extends class_2248 implements class_2343 {
    final class_2591<class_2624> type;

    public class_2237(class_4970.class_2251 settings, String nameKey) {
        super(settings);
        this.type = class_2591.class_2592.method_20528((pos, state) -> new class_2624(((class_2237) state.block()).type, pos, state, nameKey), this).method_11034(null);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return type.instantiate(pos, state);
    }

    @Nullable
    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_3908 factory ? factory : null;
    }
}
