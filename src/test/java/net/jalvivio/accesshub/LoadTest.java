/*
 * Checks what the mod registers and where its items show. One test boots the launcher as its own
 * process with no input and reads what start-up printed; the other lists the creative tabs in this
 * process.
 */
package net.jalvivio.accesshub;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest extends LauncherTest {
    @Test
    void modLoadsThroughFabricModJson(@TempDir Path dir) throws Exception {
        assertContains(start(dir, ""),
                "main entrypoint net.jalvivio.accesshub.AccessHubMod",
                "client entrypoint net.jalvivio.accesshub.client.AccessHubClient",
                "block accesshub:access_hub", "block accesshub:advanced_access_hub",
                "item accesshub:access_hub", "item accesshub:advanced_access_hub",
                "block entity type accesshub:access_hub",
                "payload c2s accesshub:switch_page", "payload c2s accesshub:jump_to_page",
                "payload c2s accesshub:move_page", "payload s2c accesshub:session_sync");
    }

    @Test
    void creativeTabsHoldBothHubsInOrder() {
        // The colon and line break bind the list to each tab's heading, so both tabs must open
        // with the two hubs, in this order.
        String hubs = ":\n    accesshub:access_hub Access Hub\n    accesshub:advanced_access_hub Advanced Access Hub\n";
        assertContains(run("tabs"), "tab minecraft:functional_blocks" + hubs, "tab minecraft:redstone_blocks" + hubs);
    }
}
