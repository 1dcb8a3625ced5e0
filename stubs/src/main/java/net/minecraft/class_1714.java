package net.minecraft;

/** Stand-in host for Minecraft's CraftingScreenHandler: usable while a crafting table stands at the context within 8 blocks. */
public class class_1714 extends class_1703 {
    private final class_3914 context;

    public class_1714(int syncId, class_1661 inventory, class_3914 context) {
        this.context = context;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        class_2338 pos = context.pos();
        return context.world().method_8320(pos).method_26204() == class_2246.field_9980
                && player.method_5649(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0;
    }
}
