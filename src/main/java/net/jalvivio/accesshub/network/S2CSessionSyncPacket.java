/*
 * Sends the hub's tab strip to the client as the selected page index plus an icon item id and a
 * title string for each page; HubSessionManager sends one after a page opens or is reordered, and
 * sends the empty form when the session ends.
 */
package net.jalvivio.accesshub.network;

import java.util.ArrayList;
import java.util.List;

import net.jalvivio.accesshub.AccessHubMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Open-session state: current page index plus the windows-style tab list. */
public record S2CSessionSyncPacket(int index, List<PageInfo> pages) implements class_8710 {

    /** Registry id of a page's icon + its display title. */
    public record PageInfo(String itemId, String title) {
    }

    public static final class_8710.class_9154<S2CSessionSyncPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(AccessHubMod.MOD_ID, "session_sync"));

    public static final class_9139<class_2540, S2CSessionSyncPacket> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                buf.method_10804(packet.index());
                // The count goes first so the reader can size its list; for a crafting page plus
                // two containers it writes 3, then three itemId and title pairs.
                buf.method_10804(packet.pages().size());
                for (PageInfo page : packet.pages()) {
                    buf.method_10788(page.itemId(), 256);
                    buf.method_10788(page.title(), 256);
                }
            },
            buf -> {
                int index = buf.method_10816();
                int count = buf.method_10816();
                List<PageInfo> pages = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    // Arguments are evaluated left to right, so itemId is read before title,
                    // matching the writer, and the same 256 cap is used on both sides.
                    pages.add(new PageInfo(buf.method_10800(256), buf.method_10800(256)));
                }
                return new S2CSessionSyncPacket(index, pages);
            });

    /** Empty list means the session ended. */
    public static S2CSessionSyncPacket ended() {
        return new S2CSessionSyncPacket(0, List.of());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
