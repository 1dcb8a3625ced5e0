package net.minecraft;

/** Stand-in host for Minecraft's SimpleNamedScreenHandlerFactory: a factory and a title. */
public record class_747(class_1270 baseFactory, class_2561 name) implements class_3908 {
    @Override
    public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player) {
        return baseFactory.method_17357(syncId, inventory, player);
    }

    @Override
    public class_2561 method_5476() {
        return name;
    }
}
