package net.minecraft;

/** Stand-in host for Minecraft's RecipeBookProvider: a screen with a recipe book. */
public interface class_518 {
    class_507 method_2659();
}
