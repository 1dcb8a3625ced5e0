/*
 * Defines a block type carrying a range and four boolean side properties, with a block entity
 * created for each placed block. Placement builds the state by probing the four neighbours, and
 * later neighbour updates rewrite only the property of the side that changed. Using the block with
 * field_9236 false and a class_3222 player opens a hub session at its position through
 * HubSessionManager.
 */
package net.jalvivio.accesshub.block;

import java.util.Map;

import net.jalvivio.accesshub.blockentity.AccessHubBlockEntity;
import net.jalvivio.accesshub.session.HubSessionManager;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Hub block whose side properties track whether the horizontal neighbours are non-air.
 */
public class AccessHubBlock extends class_2248 implements class_2343 {

    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;

    /**
     * Any direction not in this map makes the lookup in method_9559 return null, which leaves the
     * state as it is.
     */
    private static final Map<class_2350, class_2746> SIDE_PROPS = Map.of(
            class_2350.field_11043, NORTH, class_2350.field_11034, EAST, class_2350.field_11035, SOUTH, class_2350.field_11039, WEST
    );

    private final int range;

    public AccessHubBlock(class_4970.class_2251 properties, int range) {
        super(properties);
        this.range = range;
        // The default state has all four sides false, and method_9605 then sets each one from the
        // real neighbours.
        method_9590(field_10647.method_11664()
                .method_11657(NORTH, false).method_11657(EAST, false)
                .method_11657(SOUTH, false).method_11657(WEST, false));
    }

    public int getRange() {
        return range;
    }

    /**
     * Registers the four side properties so that the constructor and both update paths can set
     * them.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, EAST, SOUTH, WEST);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = method_9564();
        for (var entry : SIDE_PROPS.entrySet()) {
            class_2338 neighborPos = context.method_8037().method_10093(entry.getKey());
            class_2680 neighborState = context.method_8045().method_8320(neighborPos);
            // Example: stone to the east and air on the other sides gives EAST true and NORTH,
            // SOUTH and WEST false.
            state = state.method_11657(entry.getValue(), !neighborState.method_26215());
        }
        return state;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        class_2746 sideProp = SIDE_PROPS.get(direction);
        if (sideProp != null) {
            return state.method_11657(sideProp, !neighborState.method_26215());
        }
        return state;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hitResult) {
        // The session opens only when field_9236 is false and the player is a class_3222, and the
        // returned result is chosen by the same flag.
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            HubSessionManager.open(serverPlayer, pos);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AccessHubBlockEntity(pos, state);
    }
}
