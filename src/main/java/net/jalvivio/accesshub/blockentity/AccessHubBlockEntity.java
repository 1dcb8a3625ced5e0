/*
 * Stores a hub's page order as a mutable list of longs and saves it in the block's tag under
 * PageOrder as a long array. setPageOrder replaces the contents and then calls method_5431.
 * Loading clears the list before refilling it, so entries from an earlier state never survive a
 * reload.
 */
package net.jalvivio.accesshub.blockentity;

import java.util.ArrayList;
import java.util.List;

import net.jalvivio.accesshub.registry.ModBlockEntities;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class AccessHubBlockEntity extends class_2586 {

    private static final String ORDER_TAG = "PageOrder";

    private final List<Long> pageOrder = new ArrayList<>();

    public AccessHubBlockEntity(class_2338 pos, class_2680 blockState) {
        super(ModBlockEntities.ACCESS_HUB, pos, blockState);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip the method_5431
     * call that setPageOrder makes.
     */
    public List<Long> getPageOrder() {
        return pageOrder;
    }

    public void setPageOrder(List<Long> order) {
        pageOrder.clear();
        pageOrder.addAll(order);
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10564(ORDER_TAG, pageOrder.stream().mapToLong(Long::longValue).toArray());
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        pageOrder.clear();
        for (long packed : tag.method_10565(ORDER_TAG)) {
            pageOrder.add(packed);
        }
    }
}
