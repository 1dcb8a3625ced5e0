package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's World: a block state per position (air elsewhere) and the block entities. */
public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Yarn setBlockState: stores the state, gives a new block its block entity, then tells each of
     * the six neighbours, storing what its getStateForNeighborUpdate returns.
     */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        put(pos, state);
        if (old.block() != state.block()) {
            blockEntities.remove(pos);
            if (state.block() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) blockEntities.put(pos, blockEntity);
            }
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            put(neighborPos, neighbor.block().method_9559(neighbor, direction.getOpposite(), state, this, neighborPos, pos));
        }
    }

    private void put(class_2338 pos, class_2680 state) {
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
    }

    /** Yarn addBlockEntity: puts a (re)loaded block entity in place. */
    public void addBlockEntity(class_2586 blockEntity) {
        blockEntities.put(blockEntity.getPos(), blockEntity);
    }

    /** The block entities, in the order they were made. */
    public Map<class_2338, class_2586> getBlockEntities() {
        return blockEntities;
    }
}
