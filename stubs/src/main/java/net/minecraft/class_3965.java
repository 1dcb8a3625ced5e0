package net.minecraft;

/** Stand-in host for Minecraft's BlockHitResult: the block the player's click hit. */
public record class_3965(class_2338 blockPos) {
}
