package net.minecraft;

/** Stand-in host for Minecraft's Formatting: the two colours the overlay's tooltips use. */
public enum class_124 {
    field_1080("gray"), field_1063("dark_gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
