package net.jalvivio.accesshub.session;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.jalvivio.accesshub.block.AccessHubBlock;
import net.jalvivio.accesshub.blockentity.AccessHubBlockEntity;
import net.jalvivio.accesshub.network.S2CSessionSyncPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Holds open hub sessions keyed by player UUID. The page list is never stored; every action
 * rebuilds it from the blocks around the hub, so an index only means something against the list
 * built in the same call.
 */
public class HubSessionManager {
    /**
     * Squared distance, so 64 allows 8 blocks from the hub's centre.
     */
    private static final double MAX_DISTANCE_SQ = 64.0;
    private static final String CRAFTING_ICON = "minecraft:crafting_table";

    private final static Map<UUID, HubSession> SESSIONS = new HashMap<>();

    /** One page of the virtual screen directory. pos == null marks the built-in crafting page. */
    private record Page(class_3908 provider, class_2561 title, @Nullable class_2338 pos, String iconId) {

        /** Nullable override so callers can't accidentally treat the built-in page as a block. */
        @Nullable
        public class_2338 pos() {
            return pos;
        }
    }

    /**
     * Replaces any earlier session of the same player without sending the end packet.
     */
    public static void open(class_3222 player, class_2338 hubPos) {
        SESSIONS.put(player.method_5667(), new HubSession(hubPos));
        openPage(player, 0); // start on the built-in crafting page
    }

    public static void switchPage(class_3222 player, int direction) {
        HubSession session = SESSIONS.get(player.method_5667());
        if (session == null) return;
        // May fall below 0 or past the end; openPage wraps it.
        openPage(player, session.currentIndex + direction);
    }

    /** Open the page at a specific index (used by the windows-style tab strip). */
    public static void jumpToPage(class_3222 player, int index) {
        HubSession session = SESSIONS.get(player.method_5667());
        // Re-selecting the current tab does nothing, so the screen is not reopened.
        if (session == null || index == session.currentIndex) return;
        openPage(player, index);
    }

    private static void openPage(class_3222 player, int targetIndex) {
        HubSession session = SESSIONS.get(player.method_5667());
        if (session == null) return;
        class_3218 level = player.method_51469();
        class_2338 hubPos = session.hubPos;

        AccessHubBlock hubBlock = validateHub(player, session);
        if (hubBlock == null) return;

        List<Page> pages = buildPages(level, hubPos, hubBlock.getRange());
        // Wraps both ways: with 4 pages, -1 becomes 3 and 4 becomes 0. The list is never empty
        // because the crafting page is always first.
        int index = Math.floorMod(targetIndex, pages.size());
        Page page = pages.get(index);

        session.currentIndex = index;
        // finally resets the flag even if opening throws; a flag left true would stop onServerTick
        // from ever ending this session.
        session.switching = true;
        try {
            player.method_17355(page.provider());
        } finally {
            session.switching = false;
        }

        // field_7512 still equal to field_7498 is the state onServerTick treats as closed, so the
        // session ends here instead of syncing tabs.
        if (player.field_7512 == player.field_7498) {
            end(player);
            return;
        }
        sync(player, index, pages);
    }

    /**
     * Move the page at {@code pageIndex} one step in {@code direction} within the hub's page order,
     * keeping the page the player is viewing selected. Index 0 (the built-in crafting page) is pinned,
     * and moves that would leave the reorderable range are ignored.
     */
    public static void movePage(class_3222 player, int pageIndex, int direction) {
        HubSession session = SESSIONS.get(player.method_5667());
        if (session == null) return;
        class_3218 level = player.method_51469();
        class_2338 hubPos = session.hubPos;
        AccessHubBlock hubBlock = validateHub(player, session);
        if (hubBlock == null) return;

        List<Page> pages = buildPages(level, hubPos, hubBlock.getRange());
        int target = pageIndex + (direction >= 0 ? 1 : -1);
        // Both ends must lie in 1..size-1, so page 0 stays first and moving the last page forward
        // is ignored.
        if (pageIndex < 1 || pageIndex >= pages.size()) return;
        if (target < 1 || target >= pages.size()) return;

        // Track the page the player is currently viewing so the selection follows it.
        class_2338 viewingPos = pages.get(Math.min(session.currentIndex, pages.size() - 1)).pos();
        List<Long> order = new ArrayList<>();
        // Order holds neighbour positions as packed longs without the crafting page, so page i is
        // order entry i-1. Only index 0 lacks a pos, so requireNonNull holds.
        for (int i = 1; i < pages.size(); i++) order.add(Objects.requireNonNull(pages.get(i).pos()).method_10063());
        // Removal by int index, not by value. With pages [craft, A, B, C], moving index 1 forward
        // gives order [B, A, C].
        long moved = order.remove(pageIndex - 1);
        order.add(target - 1, moved);

        // Nothing is saved if the block entity is not an AccessHubBlockEntity, and the rebuilt
        // list then keeps the old order.
        if (level.method_8321(hubPos) instanceof AccessHubBlockEntity be) be.setPageOrder(order);

        // Rebuilt so the tabs show exactly what buildPages will produce on later actions.
        List<Page> newPages = buildPages(level, hubPos, hubBlock.getRange());
        // Stays on the crafting page when that was being viewed or the viewed position is no
        // longer found.
        int newIndex = 0;
        if (viewingPos != null) {
            for (int i = 1; i < newPages.size(); i++) {
                if (viewingPos.equals(newPages.get(i).pos())) {
                    newIndex = i;
                    break;
                }
            }
        }
        // No screen is reopened; only the selection and tabs change.
        session.currentIndex = newIndex;
        sync(player, newIndex, newPages);
    }

    public static void end(class_3222 player) {
        // The end packet goes out only if a session existed, so repeated calls send nothing.
        if (SESSIONS.remove(player.method_5667()) != null) {
            ServerPlayNetworking.send(player, S2CSessionSyncPacket.ended());
        }
    }

    /** Auto-cleanup: catches the player closing the screen directly (Esc / inventory key). */
    public static void onServerTick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        Iterator<Map.Entry<UUID, HubSession>> it = SESSIONS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, HubSession> entry = it.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // Player no longer online: the entry is dropped without a packet.
            if (player == null) {
                it.remove(); // player logged out
                continue;
            }
            if (!entry.getValue().switching && player.field_7512 == player.field_7498) {
                it.remove();
                ServerPlayNetworking.send(player, S2CSessionSyncPacket.ended());
            }
        }
    }

    /** Resolve the session's hub block, or end the session if it's gone / out of range. */
    @Nullable
    private static AccessHubBlock validateHub(class_3222 player, HubSession session) {
        class_2338 hubPos = session.hubPos;
        // Ends the session when the block at hubPos is no longer an AccessHubBlock or the player
        // is over 8 blocks from its centre.
        if (!(player.method_51469().method_8320(hubPos).method_26204() instanceof AccessHubBlock hubBlock)
                || player.method_5649(
                hubPos.method_10263() + 0.5, hubPos.method_10264() + 0.5, hubPos.method_10260() + 0.5) > MAX_DISTANCE_SQ) {
            end(player);
            return null;
        }
        return hubBlock;
    }

    /** Push the gathered page list (titles + icons) and current index to the client for the tabs. */
    private static void sync(class_3222 player, int index, List<Page> pages) {
        // Only icon id and title text reach the client; providers and positions stay on the
        // server.
        List<S2CSessionSyncPacket.PageInfo> infos = pages.stream()
                .map(p -> new S2CSessionSyncPacket.PageInfo(p.iconId(), p.title().getString()))
                .toList();
        ServerPlayNetworking.send(player, new S2CSessionSyncPacket(index, infos));
    }

    private static List<Page> buildPages(class_3218 level, class_2338 hubPos, int range) {
        // Discover every container in the cube around the hub.
        List<Page> neighbors = new ArrayList<>();
        // Shells of growing distance, so nearer containers come first by default; range 1 checks
        // 26 blocks, range 2 adds 98 more.
        for (int dist = 1; dist <= range; dist++) {
            for (int dy = -dist; dy <= dist; dy++) {
                for (int dx = -dist; dx <= dist; dx++) {
                    for (int dz = -dist; dz <= dist; dz++) {
                        // Shell only — inner positions were covered by smaller shells
                        if (Math.max(Math.abs(dy), Math.max(Math.abs(dx), Math.abs(dz))) != dist) continue;
                        class_2338 neighborPos = hubPos.method_10069(dx, dy, dz);
                        class_3908 provider = resolveProvider(level, neighborPos);
                        if (provider == null) continue;
                        // Falls back to the block's own name when the provider gives none.
                        class_2561 title = provider.method_5476() != null ? provider.method_5476()
                                : level.method_8320(neighborPos).method_26204().method_9518();
                        neighbors.add(new Page(provider, title, neighborPos, iconIdFor(level, neighborPos)));
                    }
                }
            }
        }

        // Apply the hub's saved page order (if any) before the built-in page is inserted at index 0.
        if (level.method_8321(hubPos) instanceof AccessHubBlockEntity be && !be.getPageOrder().isEmpty()) {
            List<Long> order = be.getPageOrder();
            // List.sort is stable, so unsaved pages keep discovery order among themselves; saved
            // positions with no container left are simply absent.
            neighbors.sort(Comparator.comparingInt(p -> {
                int i = order.indexOf(Objects.requireNonNull(p.pos()).method_10063());
                return i == -1 ? Integer.MAX_VALUE : i; // unordered (newly discovered) pages go last
            }));
        }

        // Prepend the built-in crafting page (pos == null).
        List<Page> pages = new ArrayList<>();
        pages.add(new Page(craftingProvider(level, hubPos),
                class_2561.method_43471("container.crafting"), null, CRAFTING_ICON));
        pages.addAll(neighbors);
        return pages;
    }

    /** The item id a page icon should render — the neighbour's own item, or paper as a fallback. */
    private static String iconIdFor(class_3218 level, class_2338 pos) {
        var item = level.method_8320(pos).method_26204().method_8389();
        // When the block's item is field_8162, paper is shown instead.
        if (item == class_1802.field_8162) return "minecraft:paper";
        return class_7923.field_41178.method_10221(item).toString();
    }

    @Nullable
    private static class_3908 resolveProvider(class_3218 level, class_2338 pos) {
        // A provider from the block state takes precedence over one from the block entity.
        class_3908 fromState = level.method_8320(pos).method_26196(level, pos);
        if (fromState != null) return fromState;
        if (level.method_8321(pos) instanceof class_3908 fromBlockEntity) return fromBlockEntity;
        return null;
    }

    @SuppressWarnings("DataFlowIssue")
    private static class_3908 craftingProvider(class_3218 level, class_2338 hubPos) {
        return new class_747((id, inventory, player) -> new class_1714(id, inventory,
                class_3914.method_17392(level, hubPos)) {
            @Override
            public boolean method_7597(class_1657 p) {
                // The hub isn't a crafting table, so only the distance to the hub is checked
                return p.method_5649(
                        hubPos.method_10263() + 0.5, hubPos.method_10264() + 0.5, hubPos.method_10260() + 0.5) <= MAX_DISTANCE_SQ;
            }
        }, class_2561.method_43471("container.crafting"));
    }
}
