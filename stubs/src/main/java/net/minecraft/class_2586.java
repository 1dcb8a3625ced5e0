package net.minecraft;

/** Stand-in host for Minecraft's BlockEntity: data at a block, saved as NBT and loaded back through its type. */
public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.supports(state)) {
            throw new IllegalStateException("Invalid block entity " + class_7923.field_41181.method_10221(type) + " state at " + pos + ", got " + state);
        }
        this.type = type;
        this.pos = pos;
    }

    /** markDirty: the stand-in saves every block entity on each save, so there is nothing to flag. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    public class_2338 getPos() {
        return pos;
    }

    /** Yarn createNbtWithIdentifyingData: writeNbt's compound plus the type's id and the position. */
    public class_2487 createNbtWithIdentifyingData() {
        class_2487 tag = new class_2487();
        method_11007(tag, null);
        tag.putString("id", String.valueOf(class_7923.field_41181.method_10221(type)));
        tag.putInt("x", pos.x());
        tag.putInt("y", pos.y());
        tag.putInt("z", pos.z());
        return tag;
    }

    /** Yarn createFromNbt: made new by the type its "id" names, then readNbt. */
    public static class_2586 createFromNbt(class_2338 pos, class_2680 state, class_2487 tag) {
        class_2591<?> type = class_7923.field_41181.method_10223(class_2960.method_60654(tag.getString("id")));
        class_2586 blockEntity = type.instantiate(pos, state);
        blockEntity.method_11014(tag, null);
        return blockEntity;
    }
}
