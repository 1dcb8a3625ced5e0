package net.minecraft;

/** Stand-in host for Minecraft's CraftingScreen: a handled screen with a recipe book. */
public class class_479 extends class_465 implements class_518 {
    private final class_507 recipeBook = new class_507();

    public class_479(class_2561 title) {
        super(title);
    }

    @Override
    public class_507 method_2659() {
        return recipeBook;
    }
}
