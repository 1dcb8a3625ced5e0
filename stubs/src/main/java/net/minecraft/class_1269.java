package net.minecraft;

/** Stand-in host for Minecraft's ActionResult: what using a block did. */
public enum class_1269 {
    field_5812("SUCCESS"), field_21466("CONSUME"), field_5811("PASS");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    /** SUCCESS swings the hand (the client's answer), CONSUME does not (the server's). */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }

    @Override
    public String toString() {
        return name;
    }
}
