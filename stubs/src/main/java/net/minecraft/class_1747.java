package net.minecraft;

/** Stand-in host for Minecraft's BlockItem: the item of a block, named as the block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String getTranslationKey() {
        return block.getTranslationKey();
    }
}
