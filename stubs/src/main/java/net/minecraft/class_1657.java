package net.minecraft;

import java.util.UUID;

/** Stand-in host for Minecraft's PlayerEntity: position, inventory and open screen handler. */
public abstract class class_1657 {
    private final UUID uuid;
    private double x, y, z;
    public final class_1661 inventory = new class_1661();
    /** The inventory's handler: the one open when no screen is. */
    public final class_1703 field_7498 = new class_1703() {
        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }
    };
    public class_1703 field_7512 = field_7498;

    protected class_1657(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
