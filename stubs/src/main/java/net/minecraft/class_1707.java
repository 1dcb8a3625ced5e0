package net.minecraft;

/** Stand-in host for Minecraft's GenericContainerScreenHandler: a container's screen, usable within 8 blocks of it. */
public class class_1707 extends class_1703 {
    private final class_2338 pos;

    public class_1707(class_2338 pos) {
        this.pos = pos;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return player.method_5649(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0;
    }
}
