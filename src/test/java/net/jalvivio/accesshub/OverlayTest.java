/*
 * Exercises the overlay on hub screens: its label, page strip, tooltips and arrows, and which keys
 * and clicks it takes. Each test first opens a hub beside a chest and a barrel, giving pages
 * Crafting, Chest and Barrel, then reads what the launcher printed. The last test runs separate
 * processes that share one config file.
 */
package net.jalvivio.accesshub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The screen is 427 x 240: with three pages the strip's cells start at x 186, 204 and 222, from y 20 to 38. */
class OverlayTest extends LauncherTest {
    /**
     * Three 18-pixel cells centred on a width of 427 start at (427 - 54) / 2 = 186, rounded down,
     * so these points lie in cells 0, 1 and 2.
     */
    private static final String CELL_0 = "190 25", CELL_1 = "210 25", CELL_2 = "230 25";
    private static final String CRAFTING = "[Crafting minecraft:crafting_table]", CHEST = "[Chest minecraft:chest]", BARREL = "[Barrel minecraft:barrel]";

    @BeforeEach
    void openHub() {
        run("place 0 0 0 accesshub:access_hub", "place 0 0 1 minecraft:chest", "place 1 0 0 minecraft:barrel", "use 0 0 0");
    }

    @AfterEach
    void defaults() {
        // Puts back the two switches that tests here turn, for the tests that follow.
        AccessHubConfig.get().showArrows = false;
        AccessHubConfig.get().enableADKeys = true;
    }

    @Test
    void overlayDrawsLabelStripTooltipsAndArrowsOnlyWhenOn() {
        String drawn = run("render " + CELL_1);
        // The gold bar on rows 18 and 19, from x 185 to 203, sits over cell 0, the open page.
        // Tooltips for other pages add the click hints.
        assertContains(drawn, "text \"1/3  Crafting\" at 174,6", "fill 185,18 to 203,19 #FFFFD700",
                "item minecraft:crafting_table at 186,20", "item minecraft:chest at 204,20", "item minecraft:barrel at 222,20",
                "tooltip at 210,25: [Chest, Click to open (gray), Shift+Click: move left (dark_gray), Shift+Right-Click: move right (dark_gray)]");
        assertFalse(drawn.contains("\"<\""));
        assertContains(run("render " + CELL_0), "tooltip at 190,25: [Crafting]\n");
        AccessHubConfig.get().showArrows = true;
        assertContains(run("render 0 0"), "text \"<\" at 13,116", "text \">\" at 408,116");
    }

    @Test
    void keysAndArrowsSwitchPagesWrappingBothWays() {
        // A twice from index 1 goes to 0, then wraps to 2; D from 2 wraps to 0.
        assertContains(run("key D"), "key consumed by a listener", "screen: Chest", "pages: index 1 of 3");
        assertContains(run("key A", "key A"), "screen: Barrel", "pages: index 2 of 3");
        assertContains(run("key D"), "screen: Crafting", "pages: index 0 of 3");
        AccessHubConfig.get().showArrows = true;
        assertContains(run("click 10 115"), "click consumed by a listener", "screen: Barrel");
        assertContains(run("click 410 115"), "screen: Crafting");
    }

    @Test
    void keysReachTheScreenWhileTypingOrReadingRecipesOrWhenOff() {
        // E passes through. Below, D passes too, with the page unchanged, while a text field is
        // focused, while the recipe book is open, or when the keys are off.
        assertContains(run("key E"), "key reached the screen");
        assertContains(run("focus text", "key D"), "key reached the screen\n  screen: Crafting");
        assertContains(run("focus none", "recipebook open", "key D"), "key reached the screen\n  screen: Crafting");
        AccessHubConfig.get().enableADKeys = false;
        assertContains(run("recipebook closed", "key D"), "key reached the screen\n  screen: Crafting");
    }

    @Test
    void stripClickJumpsToAPageAndIsConsumed() {
        assertContains(run("click " + CELL_2), "click consumed by a listener", "screen: Barrel", "pages: index 2 of 3");
        String again = run("click " + CELL_2);
        assertContains(again, "click consumed by a listener");
        // Clicking the open page's cell is consumed, yet nothing is sent.
        assertFalse(again.contains("c2s"), again);
        // Row 38 is already below the strip, so that click reaches the screen like one far away.
        assertContains(run("click 100 100", "click 210 38"), "click reached the screen\n  screen: Barrel\n  pages: index 2 of 3");
    }

    @Test
    void shiftClicksReorderPagesAndTheHubKeepsTheOrder() {
        run("click " + CELL_1);
        // Shift-click moves Barrel left past Chest, and the index follows the open Chest page to
        // 2.
        assertEquals("index 2 of 3: " + CRAFTING + " " + BARREL + " " + CHEST, pages("click " + CELL_2 + " shift"));
        // Shift-right on the last page and shift-left onto Crafting change nothing.
        assertEquals("index 2 of 3: " + CRAFTING + " " + BARREL + " " + CHEST, pages("click " + CELL_2 + " shift right", "click " + CELL_1 + " shift"));
        assertEquals("index 0 of 3: " + CRAFTING + " " + BARREL + " " + CHEST, pages("esc", "tick", "reload", "use 0 0 0"));
        assertEquals("index 0 of 3: " + CRAFTING + " " + CHEST + " " + BARREL, pages("click " + CELL_1 + " shift right"));
        // The hub keeps the order across reloads. A broken neighbour drops out and a new one joins
        // at the end.
        assertEquals("index 0 of 3: " + CRAFTING + " " + BARREL + " [Furnace minecraft:furnace]",
                pages("place 0 0 -1 minecraft:furnace", "break 0 0 1", "esc", "tick", "use 0 0 0"));
    }

    @Test
    void switchEndsTheSessionOnABrokenOrDistantHub() {
        assertContains(run("break 0 0 0", "key D"), "s2c accesshub:session_sync", "screen: Crafting\n  pages: none");
        assertContains(run("render 200 25"), "nothing drawn");
        run("esc", "place 0 0 0 accesshub:access_hub", "use 0 0 0");
        // Nine blocks away is out of reach, so no tick is needed before the session ends.
        assertContains(run("moveto 0.5 0 9", "key D"), "screen: Crafting\n  pages: none");
    }

    @Test
    void cursorReturnsWhereItWasWhenThePageOpensWithinASecond() throws InterruptedException {
        assertContains(run("click " + CELL_1, "cursor"), "screen: Chest", "cursor 420.0,50.0");
        assertContains(run("key D", "cursor"), "screen: Barrel", "cursor 420.0,50.0");
        run("break 0 0 0", "key D");
        // After a second the saved spot is not used, and the cursor is at 427,240, half of the
        // stub window's 854 by 480.
        Thread.sleep(1100);
        assertContains(run("esc", "place 0 0 0 accesshub:access_hub", "use 0 0 0", "cursor"), "cursor 427.0,240.0");
    }

    @Test
    void clientConfigIsWrittenReadAtStartAndRepaired(@TempDir Path dir) throws Exception {
        String session = "place 0 0 0 accesshub:access_hub\nuse 0 0 0\nrender 0 0\nkey D\n";
        Path file = dir.resolve("run/config/accesshub-client.json");
        // With one cell: (427 - 18) / 2 = 204, rounded down.
        assertContains(start(dir, session), "text \"1/1  Crafting\"", "item minecraft:crafting_table at 204,20");
        String defaults = "{showArrows:false,enableADKeys:true,showPageStrip:true,showPageLabel:true,stripY:20}";
        assertEquals(JsonParser.parseString(defaults), JsonParser.parseString(Files.readString(file)));
        // Keys left out keep their defaults, so the strip still draws, now at y 50.
        Files.writeString(file, "{\"showArrows\": true, \"enableADKeys\": false, \"showPageLabel\": false, \"stripY\": 50}");
        String edited = start(dir, session);
        assertContains(edited, "text \"<\"", "item minecraft:crafting_table at 204,50", "key reached the screen");
        assertFalse(edited.contains("1/1"), edited);
        Files.writeString(file, "{\"showPageStrip\": false}");
        assertFalse(start(dir, session).contains("item minecraft"));
        Files.writeString(file, "");
        assertContains(start(dir, session), "text \"1/1  Crafting\"", "item minecraft:crafting_table at 204,20");
        // Malformed JSON is logged, and the file is rewritten with the defaults.
        Files.writeString(file, "{oops");
        assertContains(start(dir, session), "WARN", "Could not read");
        assertEquals(JsonParser.parseString(defaults), JsonParser.parseString(Files.readString(file)));
    }
}
