package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in host for Minecraft's Item, and its Settings. */
public class class_1792 {
    /** Each block's item, filled in as block items are made. */
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    public class_1792(class_1793 settings) {
    }

    /** Yarn getTranslationKey: item.ns.path from the registered id. */
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public static class class_1793 {
    }
}
