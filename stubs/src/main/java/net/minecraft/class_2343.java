package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's BlockEntityProvider: a block that has a block entity. */
public interface class_2343 {
    @Nullable
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
