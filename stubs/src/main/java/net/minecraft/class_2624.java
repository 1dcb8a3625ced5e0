package net.minecraft;

/** Stand-in host for Minecraft's LockableContainerBlockEntity: a named container, open while the player is near. */
public class class_2624 extends class_2586 implements class_3908 {
    private final String nameKey;

    public class_2624(class_2591<?> type, class_2338 pos, class_2680 state, String nameKey) {
        super(type, pos, state);
        this.nameKey = nameKey;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471(nameKey);
    }

    @Override
    public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player) {
        return new class_1707(getPos());
    }
}
