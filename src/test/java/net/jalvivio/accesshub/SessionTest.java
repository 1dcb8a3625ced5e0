/*
 * Exercises a hub session through launcher commands: the hub's side states, which neighbours
 * become pages, how a session opens, ends and keeps its page order, and the sync payload through
 * its codec. Some tests reach into the launcher's world or send payloads directly instead of
 * typing commands.
 */
package net.jalvivio.accesshub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.jalvivio.accesshub.blockentity.AccessHubBlockEntity;
import net.jalvivio.accesshub.network.C2SSwitchPagePacket;
import net.jalvivio.accesshub.network.S2CSessionSyncPacket;
import net.jalvivio.accesshub.network.S2CSessionSyncPacket.PageInfo;
import net.minecraft.class_1707;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_4970;
import net.minecraft.class_747;

import org.junit.jupiter.api.Test;

class SessionTest extends LauncherTest {
    private static final String CRAFTING = "[Crafting minecraft:crafting_table]";

    @Test
    void hubSidesFollowHorizontalNeighbours() {
        String placed = run("place 1 0 0 minecraft:stone", "place 0 0 -1 minecraft:chest", "place 0 0 0 accesshub:access_hub",
                "place 0 1 0 minecraft:stone", "place 0 -1 0 minecraft:stone", "state 0 0 0");
        // Any horizontal neighbour sets its side, stone as well as a chest, while blocks above and
        // below set none. The screen line that follows shows these four are all the properties.
        assertContains(placed, "accesshub:access_hub[east=true,north=true,south=false,west=false]\n  screen");
        assertContains(run("place -1 0 0 minecraft:furnace", "break 1 0 0", "break 0 1 0", "state 0 0 0"),
                "accesshub:access_hub[east=false,north=true,south=false,west=true]\n  screen");
    }

    @Test
    void usingHubOpensCraftingPageFirst() {
        String used = run("place 0 0 0 accesshub:access_hub", "place 0 0 1 minecraft:chest", "use 0 0 0");
        assertContains(used, "screen: Crafting", "pages: index 0 of 2: " + CRAFTING + " [Chest minecraft:chest]");
    }

    @Test
    void discoveryWalksShellsWithinTheHubsRange() {
        // Range is a cube shell. The chest at 1,1,1 is in the basic hub's first shell, though it
        // is three steps away. The barrel at 2,0,0 and the chest at 0,2,-2 only join the advanced
        // hub's second shell. Stone is never a page.
        run("place 0 -1 0 minecraft:crafting_table", "place 0 0 -1 minecraft:furnace", "place 1 1 1 minecraft:chest",
                "place -1 0 0 minecraft:stone", "place 2 0 0 minecraft:barrel", "place 0 2 -2 minecraft:chest");
        String shell1 = CRAFTING + " [Crafting minecraft:crafting_table] [Furnace minecraft:furnace] [Chest minecraft:chest]";
        assertEquals("index 0 of 4: " + shell1, pages("place 0 0 0 accesshub:access_hub", "use 0 0 0"));
        assertEquals("index 0 of 6: " + shell1 + " [Barrel minecraft:barrel] [Chest minecraft:chest]",
                pages("esc", "tick", "break 0 0 0", "place 0 0 0 accesshub:advanced_access_hub", "use 0 0 0"));
    }

    @Test
    void blockStateProviderWinsAndItemlessBlockShowsPaper() {
        // The block has no item, so its page shows paper. Its title comes from the factory that
        // method_17454 returns, not from the "container.barrel" given to the constructor.
        class_2237 both = new class_2237(class_4970.class_2251.method_9637(), "container.barrel") {
            @Override
            protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
                return new class_747((id, inventory, player) -> new class_1707(pos), class_2561.method_43470("From state"));
            }
        };
        launcher.world.setBlockState(new class_2338(1, 0, 0), both.method_9564());
        assertEquals("index 0 of 2: " + CRAFTING + " [From state minecraft:paper]", pages("place 0 0 0 accesshub:access_hub", "use 0 0 0"));
    }

    @Test
    void craftingPageClosesOnTheTickAfterThePlayerLeavesReach() {
        run("place 0 0 0 accesshub:access_hub", "use 0 0 0");
        // At z 8.5 the player is still in reach. At 8.6 the screen stays until the next tick,
        // which closes it and syncs an ended session.
        assertContains(run("tick", "moveto 0.5 0.5 8.5", "tick"), "screen: Crafting");
        assertContains(run("moveto 0.5 0.5 8.6"), "screen: Crafting");
        assertContains(run("tick"), "s2c close_screen", "s2c accesshub:session_sync", "screen: none\n  pages: none");
    }

    @Test
    void sessionEndsOnEscapeAndOnLogout() {
        run("place 0 0 0 accesshub:access_hub", "place 0 0 1 minecraft:chest", "use 0 0 0", "key D");
        // Escape sends the close from the client, and the server then syncs the session's end.
        assertContains(run("esc", "tick"), "c2s close_handled_screen", "s2c accesshub:session_sync");
        assertContains(run("use 0 0 0"), "screen: Crafting", "pages: index 0 of 2");
        run("logout", "tick", "login");
        // After logging out and back in, a switch request finds no session, so no screen opens.
        ClientPlayNetworking.send(new C2SSwitchPagePacket(1));
        assertContains(run("state 0 0 0"), "screen: none");
    }

    @Test
    void pageOrderRoundTripsThroughNbt() {
        run("place 0 0 0 accesshub:access_hub", "place 0 0 1 minecraft:chest", "place 1 0 0 minecraft:barrel");
        AccessHubBlockEntity hub = (AccessHubBlockEntity) launcher.world.method_8321(new class_2338(0, 0, 0));
        // Barrel before chest is the reverse of the order discovery gives for these spots, so the
        // final page list shows the stored order wins.
        List<Long> order = List.of(new class_2338(1, 0, 0).method_10063(), new class_2338(0, 0, 1).method_10063());
        hub.setPageOrder(order);
        // The saved tag holds the order as a long array of packed positions.
        assertContains(run("save", "reload"), "{PageOrder:[L;" + order.get(0) + "L," + order.get(1) + "L],id:\"accesshub:access_hub\"");
        AccessHubBlockEntity reloaded = (AccessHubBlockEntity) launcher.world.method_8321(new class_2338(0, 0, 0));
        // Reloading makes a new block entity, which must read the order back.
        assertNotSame(hub, reloaded);
        assertEquals(order, reloaded.getPageOrder());
        assertEquals("index 0 of 3: " + CRAFTING + " [Barrel minecraft:barrel] [Chest minecraft:chest]", pages("use 0 0 0"));
    }

    @Test
    void syncPacketCrossesItsCodecAndEmptyMeansEnded() {
        ServerPlayNetworking.send(class_2535.player(), new S2CSessionSyncPacket(1,
                List.of(new PageInfo("minecraft:crafting_table", "Crafting"), new PageInfo("minecraft:no_such_item", "Ünïcode"))));
        assertEquals("index 1 of 2: " + CRAFTING + " [Ünïcode minecraft:paper]", pages("cursor"));
        ServerPlayNetworking.send(class_2535.player(), S2CSessionSyncPacket.ended());
        assertEquals("none", pages("cursor"));
        // Titles are capped below 257 characters.
        List<PageInfo> tooLong = List.of(new PageInfo("minecraft:chest", "x".repeat(257)));
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(class_2535.player(), new S2CSessionSyncPacket(0, tooLong)));
    }
}
