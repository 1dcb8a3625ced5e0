/*
 * Holds the client's copy of the open session in volatile static fields; the sync receiver writes
 * them and the overlay reads them. A non-empty title list is what marks a session as active, and
 * clear() resets everything to the empty state.
 */
package net.jalvivio.accesshub.client;

import java.util.List;

import net.minecraft.class_1799;

public class ClientSessionData {

    private static volatile int index = 0;
    private static volatile List<String> titles = List.of();
    private static volatile List<class_1799> icons = List.of();

    public static void update(int newIndex, List<String> newTitles, List<class_1799> newIcons) {
        index = newIndex;
        titles = List.copyOf(newTitles);
        icons = List.copyOf(newIcons);
    }

    public static void clear() {
        update(0, List.of(), List.of());
    }

    public static boolean isActive() {
        return !titles.isEmpty();
    }

    public static int getIndex() {
        return index;
    }

    public static int getTotal() {
        return titles.size();
    }

    public static String getPageTitle() {
        List<String> t = titles;
        int i = index;
        // Each volatile field is read once into a local, so the bounds check and the get use the
        // same list and index.
        return i >= 0 && i < t.size() ? t.get(i) : "";
    }

    public static List<String> getTitles() {
        return titles;
    }

    public static List<class_1799> getIcons() {
        return icons;
    }
}
