package net.minecraft;

/** Stand-in host for Minecraft's Direction: the six faces of a block, in the game's order. */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Yarn getOpposite: down and up, north and south, west and east are neighbours in the order. */
    public class_2350 getOpposite() {
        return values()[ordinal() ^ 1];
    }
}
