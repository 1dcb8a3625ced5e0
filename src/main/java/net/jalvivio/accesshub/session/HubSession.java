package net.jalvivio.accesshub.session;

import net.minecraft.class_2338;

/** One player's open hub session — tracks which screen is current. */
public class HubSession {
    public final class_2338 hubPos;
    /**
     * Can go stale when containers appear or vanish between actions, so readers wrap or clamp it.
     */
    public int currentIndex = 0;
    /** True while we're intentionally swapping screens (suppresses end-cleanup). */
    public boolean switching = false;
    public HubSession(class_2338 hubPos) {
        this.hubPos = hubPos;
    }
}
