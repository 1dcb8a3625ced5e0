/*
 * Client-side Forge event handlers that, while ClientSessionData reports an active session and a
 * container screen is open, draw paging arrows, a page label and an item-icon strip over the
 * screen, and turn clicks and A/D key presses into switch, jump or move packets for the server.
 * Before a switch or jump is sent, the raw cursor position goes into static fields, and the next
 * container screen's Init.Post puts the cursor back if it arrives within the timeout. Closing a
 * container screen clears the session. The click handler repeats the render handler's layout math,
 * so both must change together.
 */
package net.jalvivio.accesshub.client;

import java.util.ArrayList;
import java.util.List;

import net.jalvivio.accesshub.AccessHubConfig;
import net.jalvivio.accesshub.network.C2SJumpToPagePacket;
import net.jalvivio.accesshub.network.C2SMovePagePacket;
import net.jalvivio.accesshub.network.C2SSwitchPagePacket;
import net.jalvivio.accesshub.network.ModNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** Client-side forge-bus consumer for the hub UI overlay + input interception. */
@Mod.EventBusSubscriber(modid = "accesshub", value = Dist.CLIENT)
public class ClientHubEvents {

    /**
     * Side of each square arrow button, used for both drawing and the isInside hit test.
     */
    private static final int ARROW_SIZE = 20;
    private static final int MARGIN = 6;
    /**
     * Horizontal pitch of a strip slot and the height of the strip's clickable band.
     */
    private static final int CELL = 18;

    // Raw cursor position saved before a page change, restored when the next
    // container screen initialises (if that happens within the timeout).
    private static Double pendingMouseX = null;
    private static Double pendingMouseY = null;
    /**
     * A non-null pendingMouseX is the flag that a restore is pending; this timestamp decides
     * whether it is still fresh.
     */
    private static long pendingMouseTime = 0;
    private static final long PENDING_MOUSE_TIMEOUT_MS = 1000;

    // ---- Rendering: page strip + page label + arrows ----

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();
        // Every handler below keeps this same guard, so nothing is drawn or intercepted outside a
        // session or on non-container screens.
        if (!ClientSessionData.isActive() || !(screen instanceof AbstractContainerScreen)) return;

        GuiGraphics gg = event.getGuiGraphics();
        Font font = Minecraft.getInstance().font;
        int sw = screen.width;
        int sh = screen.height;
        int mouseX = event.getMouseX();
        int mouseY = event.getMouseY();

        if (AccessHubConfig.SHOW_ARROWS.get()) {
            // Arrows sit vertically centred, e.g. sh=240 gives ay=110.
            int ay = sh / 2 - ARROW_SIZE / 2;
            drawArrow(gg, font, MARGIN, ay, "<", isInside(mouseX, mouseY, MARGIN, ay));
            // Right arrow hugs the right edge, e.g. sw=320 gives rx=294.
            int rx = sw - MARGIN - ARROW_SIZE;
            drawArrow(gg, font, rx, ay, ">", isInside(mouseX, mouseY, rx, ay));
        }

        if (AccessHubConfig.SHOW_PAGE_LABEL.get()) {
            // The index is shown 1-based, e.g. index 0 of 3 pages titled "Main" reads "1/3  Main".
            String label = (ClientSessionData.getIndex() + 1) + "/"
                    + ClientSessionData.getTotal() + "  " + ClientSessionData.getPageTitle();
            int tw = font.width(label);
            int cx = sw / 2 - tw / 2;
            // Dark backing box padded 4 px either side of the text, spanning y 3 to 16 with the
            // text drawn at y 6.
            gg.fill(cx - 4, 3, cx + tw + 4, 16, 0xB0000000);
            gg.drawString(font, label, cx, 6, 0xFFFFFF);
        }

        if (AccessHubConfig.SHOW_PAGE_STRIP.get()) {
            int barY = AccessHubConfig.STRIP_Y.get();
            List<ItemStack> icons = ClientSessionData.getIcons();
            int count = icons.size();
            // Centres the strip, e.g. 5 icons are 90 px wide, so with sw=320 startX=115.
            int startX = sw / 2 - (count * CELL) / 2;
            gg.fill(startX - 3, barY - 3, startX + count * CELL + 3, barY + CELL + 1, 0x90000000);
            for (int i = 0; i < count; i++) {
                int x = startX + i * CELL;
                // The current page gets a translucent fill plus gold lines along its top and
                // bottom edges.
                if (i == ClientSessionData.getIndex()) {
                    gg.fill(x - 1, barY - 2, x + CELL - 1, barY + CELL, 0x60FFFFFF);
                    gg.fill(x - 1, barY - 2, x + CELL - 1, barY - 1, 0xFFFFD700);
                    gg.fill(x - 1, barY + CELL - 1, x + CELL - 1, barY + CELL, 0xFFFFD700);
                }
                gg.renderItem(icons.get(i), x, barY);
            }
            int hovered = stripIndexAt(mouseX, mouseY, count, sw);
            if (hovered >= 0) {
                List<Component> tooltip = new ArrayList<>();
                // Relies on getTitles having an entry for every icon index.
                tooltip.add(Component.literal(ClientSessionData.getTitles().get(hovered)));
                if (hovered != ClientSessionData.getIndex()) {
                    tooltip.add(Component.literal("Click to open").withStyle(net.minecraft.ChatFormatting.GRAY));
                }
                // Move hints appear only for pages after the first, matching the click handler,
                // which never moves page 0.
                if (hovered > 0) {
                    tooltip.add(Component.literal("Shift+Click: move left").withStyle(net.minecraft.ChatFormatting.DARK_GRAY));
                    tooltip.add(Component.literal("Shift+Right-Click: move right").withStyle(net.minecraft.ChatFormatting.DARK_GRAY));
                }
                gg.renderComponentTooltip(font, tooltip, mouseX, mouseY);
            }
        }
    }

    // ---- Mouse input: arrows + strip clicks ----

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        Screen screen = event.getScreen();
        if (!ClientSessionData.isActive() || !(screen instanceof AbstractContainerScreen)) return;

        double mx = event.getMouseX();
        double my = event.getMouseY();
        int button = event.getButton();

        // Only the left button works the arrows; cancelling keeps the click from reaching the
        // container underneath.
        if (AccessHubConfig.SHOW_ARROWS.get() && button == 0) {
            int ay = screen.height / 2 - ARROW_SIZE / 2;
            int rx = screen.width - MARGIN - ARROW_SIZE;
            if (isInside(mx, my, MARGIN, ay)) {
                sendSwitch(-1);
                event.setCanceled(true);
                return;
            }
            if (isInside(mx, my, rx, ay)) {
                sendSwitch(1);
                event.setCanceled(true);
                return;
            }
        }

        if (AccessHubConfig.SHOW_PAGE_STRIP.get()) {
            int hovered = stripIndexAt(mx, my, ClientSessionData.getTotal(), screen.width);
            if (hovered >= 0) {
                // Shift-click on a page other than the first sends a move; button 1 gives +1 and
                // every other button gives -1.
                if (Screen.hasShiftDown() && hovered > 0) {
                    // direction: +1 (right-click) moves right, -1 moves left
                    ModNetwork.CHANNEL.send(new C2SMovePagePacket(hovered, button == 1 ? 1 : -1),
                            net.minecraftforge.network.PacketDistributor.SERVER.noArg());
                } else if (button == 0 && hovered != ClientSessionData.getIndex()) {
                    // Only a jump saves the cursor, since it is the branch expected to reopen the
                    // screen; a move leaves it untouched.
                    savePendingMouse();
                    ModNetwork.CHANNEL.send(new C2SJumpToPagePacket(hovered),
                            net.minecraftforge.network.PacketDistributor.SERVER.noArg());
                }
                // Any click on the strip is swallowed, even one that sends nothing, so it never
                // falls through to a slot.
                event.setCanceled(true);
            }
        }
    }

    // ---- Keyboard: optional A/D arrow keys ----

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        // Config check runs first, so A/D keys pass through untouched when the option is off.
        if (!AccessHubConfig.ENABLE_AD_KEYS.get()) return;
        Screen screen = event.getScreen();
        if (!ClientSessionData.isActive() || !(screen instanceof AbstractContainerScreen)) return;

        int key = event.getKeyCode();
        if (key != GLFW.GLFW_KEY_A && key != GLFW.GLFW_KEY_D) return;
        // Don't hijack typing into a text field.
        if (screen.getFocused() instanceof EditBox) return;
        // While the recipe book panel is open, A and D are left for it instead of switching pages.
        if (screen instanceof RecipeUpdateListener listener
                && listener.getRecipeBookComponent().isVisible()) return;

        sendSwitch(key == GLFW.GLFW_KEY_A ? -1 : 1);
        event.setCanceled(true);
    }

    // ---- Mouse position restore on screen init ----

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (pendingMouseX != null && event.getScreen() instanceof AbstractContainerScreen) {
            // Stale saves older than the timeout are dropped rather than applied.
            if (System.currentTimeMillis() - pendingMouseTime < PENDING_MOUSE_TIMEOUT_MS) {
                long window = Minecraft.getInstance().getWindow().getWindow();
                // Uses raw window coordinates, the same units savePendingMouse read from
                // mouseHandler.
                GLFW.glfwSetCursorPos(window, pendingMouseX, pendingMouseY);
            }
            // Cleared whether or not it was applied, so an old position is never reused by a later
            // screen.
            pendingMouseX = null;
            pendingMouseY = null;
        }
    }

    // ---- Safety net: clear the session when a container screen is closed by any means ----

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        if (!ClientSessionData.isActive()) return;
        if (event.getScreen() instanceof AbstractContainerScreen) {
            ClientSessionData.clear();
        }
    }

    // ---- Helpers ----

    private static void sendSwitch(int direction) {
        // Cursor is saved before the packet goes out so it is in place before the reopened screen
        // initialises.
        savePendingMouse();
        ModNetwork.CHANNEL.send(new C2SSwitchPagePacket(direction),
                net.minecraftforge.network.PacketDistributor.SERVER.noArg());
    }

    private static void savePendingMouse() {
        Minecraft mc = Minecraft.getInstance();
        // Raw window coordinates, not GUI-scaled ones, to match glfwSetCursorPos.
        pendingMouseX = mc.mouseHandler.xpos();
        pendingMouseY = mc.mouseHandler.ypos();
        pendingMouseTime = System.currentTimeMillis();
    }

    private static int stripIndexAt(double mx, double my, int count, int sw) {
        int barY = AccessHubConfig.STRIP_Y.get();
        // Returns -1 for an empty strip or a cursor outside the one-cell-tall band starting at
        // STRIP_Y.
        if (count <= 0 || my < barY || my >= barY + CELL) return -1;
        int startX = sw / 2 - (count * CELL) / 2;
        if (mx < startX || mx >= startX + count * CELL) return -1;
        // Divides the offset into the strip by the cell width, e.g. startX=115 and mx=150 give
        // 35/18, truncated to index 1.
        return (int) ((mx - startX) / CELL);
    }

    private static void drawArrow(GuiGraphics gg, Font font, int ax, int ay, String arrow, boolean hover) {
        // Hovered buttons get a lighter grey fill; the next four fills draw a 1 px white border.
        gg.fill(ax, ay, ax + ARROW_SIZE, ay + ARROW_SIZE, hover ? 0xE0303030 : 0xB0000000);
        gg.fill(ax, ay, ax + ARROW_SIZE, ay + 1, 0xFFFFFFFF);
        gg.fill(ax, ay + ARROW_SIZE - 1, ax + ARROW_SIZE, ay + ARROW_SIZE, 0xFFFFFFFF);
        gg.fill(ax, ay, ax + 1, ay + ARROW_SIZE, 0xFFFFFFFF);
        gg.fill(ax + ARROW_SIZE - 1, ay, ax + ARROW_SIZE, ay + ARROW_SIZE, 0xFFFFFFFF);
        // Drawn 4 px above the box centre so the glyph sits near the middle of the button.
        gg.drawCenteredString(font, arrow, ax + ARROW_SIZE / 2, ay + ARROW_SIZE / 2 - 4, 0xFFFFFF);
    }

    private static boolean isInside(double mx, double my, int ax, int ay) {
        // Half-open bounds, so x from ax up to ax+19 inclusive counts as inside.
        return mx >= ax && mx < ax + ARROW_SIZE && my >= ay && my < ay + ARROW_SIZE;
    }
}
