/*
 * Draws a page-switching overlay on a screen while ClientSessionData holds pages: optional arrow
 * buttons, a centred page label and a strip of page icons. Clicks and A/D key presses become
 * switch, jump or move packets. The cursor position is saved just before sending, so onScreenInit
 * can restore it on the next screen. Drawing and hit-testing repeat the same layout arithmetic, so
 * any change to sizes or positions has to be made in both places.
 */
package net.jalvivio.accesshub.client;

import java.util.ArrayList;
import java.util.List;

import net.jalvivio.accesshub.AccessHubConfig;
import net.jalvivio.accesshub.network.C2SJumpToPagePacket;
import net.jalvivio.accesshub.network.C2SMovePagePacket;
import net.jalvivio.accesshub.network.C2SSwitchPagePacket;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_518;

import org.lwjgl.glfw.GLFW;

public class ClientHubOverlay {

    private static final int ARROW_SIZE = 20;
    private static final int MARGIN = 6;
    private static final int CELL = 18;

    /**
     * Cursor position captured just before a switch or jump request; null means there is nothing
     * to restore.
     */
    private static Double pendingMouseX = null;
    private static Double pendingMouseY = null;
    private static long pendingMouseTime = 0;
    /**
     * A saved position older than this is dropped rather than applied, so a screen that opens late
     * does not move the cursor.
     */
    private static final long PENDING_MOUSE_TIMEOUT_MS = 1000;

    public static void render(class_437 screen, class_332 graphics, int mouseX, int mouseY) {
        if (!ClientSessionData.isActive()) return;

        AccessHubConfig config = AccessHubConfig.get();
        class_327 font = class_310.method_1551().field_1772;
        int screenWidth = screen.field_22789;
        int screenHeight = screen.field_22790;

        if (config.showArrows) {
            int arrowY = screenHeight / 2 - ARROW_SIZE / 2;

            drawArrow(graphics, font, MARGIN, arrowY, "<", isInside(mouseX, mouseY, MARGIN, arrowY));

            int rightX = screenWidth - MARGIN - ARROW_SIZE;
            drawArrow(graphics, font, rightX, arrowY, ">", isInside(mouseX, mouseY, rightX, arrowY));
        }

        if (config.showPageLabel) {
            // The index is shown one-based: index 2 of 5 pages titled Mine renders as 3/5  Mine.
            String label = (ClientSessionData.getIndex() + 1) + "/" + ClientSessionData.getTotal() + "  " + ClientSessionData.getPageTitle();
            int labelWidth = font.method_1727(label);
            int labelX = screenWidth / 2 - labelWidth / 2;
            graphics.method_25294(labelX - 4, 3, labelX + labelWidth + 4, 16, 0xB0000000);
            graphics.method_25303(font, label, labelX, 6, 0xFFFFFF);
        }

        if (config.showPageStrip) {
            int stripY = config.stripY;
            List<class_1799> icons = ClientSessionData.getIcons();
            int total = icons.size();
            // Centres the strip: 5 icons on a 320-wide screen span 90 pixels, so stripX = 160 - 45
            // = 115.
            int stripX = screenWidth / 2 - total * CELL / 2;

            graphics.method_25294(stripX - 3, stripY - 3, stripX + total * CELL + 3, stripY + CELL + 1, 0x90000000);

            for (int i = 0; i < total; i++) {
                int x = stripX + i * CELL;
                if (i == ClientSessionData.getIndex()) {
                    graphics.method_25294(x - 1, stripY - 2, x + CELL - 1, stripY + CELL, 0x60FFFFFF);
                    graphics.method_25294(x - 1, stripY - 2, x + CELL - 1, stripY - 1, 0xFFFFD700);
                    graphics.method_25294(x - 1, stripY + CELL - 1, x + CELL - 1, stripY + CELL, 0xFFFFD700);
                }
                graphics.method_51427(icons.get(i), x, stripY);
            }

            int hovered = stripIndexAt(mouseX, mouseY, total, screenWidth);
            if (hovered >= 0) {
                List<class_2561> tip = new ArrayList<>();
                tip.add(class_2561.method_43470(ClientSessionData.getTitles().get(hovered)));
                if (hovered != ClientSessionData.getIndex()) {
                    tip.add(class_2561.method_43470("Click to open").method_27692(class_124.field_1080));
                }
                // Move hints appear only for pages after the first, matching the clicked > 0 check
                // on shift-click.
                if (hovered > 0) {
                    tip.add(class_2561.method_43470("Shift+Click: move left").method_27692(class_124.field_1063));
                    tip.add(class_2561.method_43470("Shift+Right-Click: move right").method_27692(class_124.field_1063));
                }
                graphics.method_51434(font, tip, mouseX, mouseY);
            }
        }
    }

    /**
     * Returning false consumes the click so the screen underneath does not handle it, and true
     * passes it through.
     */
    public static boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button) {
        if (!ClientSessionData.isActive()) return true;

        AccessHubConfig config = AccessHubConfig.get();
        if (config.showArrows && button == 0) {
            int arrowY = screen.field_22790 / 2 - ARROW_SIZE / 2;
            int rightX = screen.field_22789 - MARGIN - ARROW_SIZE;
            if (isInside(mouseX, mouseY, MARGIN, arrowY)) {
                sendSwitch(-1);
                return false;
            }
            if (isInside(mouseX, mouseY, rightX, arrowY)) {
                sendSwitch(1);
                return false;
            }
        }

        if (config.showPageStrip) {
            int clicked = stripIndexAt(mouseX, mouseY, ClientSessionData.getTotal(), screen.field_22789);
            if (clicked >= 0) {
                // Shift with the right button sends a move of +1 (right); shift with any other
                // button sends -1 (left). The first page can't be moved this way. Without shift,
                // only a left click on a different page sends a jump.
                if (class_437.method_25442() && clicked > 0) {
                    ClientPlayNetworking.send(new C2SMovePagePacket(clicked, button == 1 ? 1 : -1));
                } else if (button == 0 && clicked != ClientSessionData.getIndex()) {
                    savePendingMouse();
                    ClientPlayNetworking.send(new C2SJumpToPagePacket(clicked));
                }
                // Any click that lands on the strip is consumed, even one that sent nothing, such
                // as a click on the current page.
                return false;
            }
        }

        return true;
    }

    public static boolean allowKeyPress(class_437 screen, int key) {
        if (!AccessHubConfig.get().enableADKeys) return true;
        if (!ClientSessionData.isActive()) return true;
        if (key != GLFW.GLFW_KEY_A && key != GLFW.GLFW_KEY_D) return true;
        // A and D are left to the screen when its focused element is a class_342, or when a
        // class_518 screen reports method_2659().method_2605(); in all other cases they switch
        // pages.
        if (screen.method_25399() instanceof class_342) return true;
        if (screen instanceof class_518 listener && listener.method_2659().method_2605()) {
            return true;
        }
        sendSwitch(key == GLFW.GLFW_KEY_A ? -1 : 1);
        return false;
    }

    public static void onScreenInit(class_437 screen) {
        if (pendingMouseX == null) return;
        // The position is restored only if this screen initialises within 1000 ms of the save.
        // Either way the pending position is cleared, so it is used at most once.
        if (System.currentTimeMillis() - pendingMouseTime < PENDING_MOUSE_TIMEOUT_MS) {
            GLFW.glfwSetCursorPos(class_310.method_1551().method_22683().method_4490(), pendingMouseX, pendingMouseY);
        }
        pendingMouseX = null;
        pendingMouseY = null;
    }

    public static void onScreenRemoved(class_437 screen) {
        // Removing any hooked screen wipes the session data, which makes isActive() false and
        // turns the overlay off until the next sync packet.
        if (ClientSessionData.isActive()) {
            ClientSessionData.clear();
        }
    }

    private static void sendSwitch(int direction) {
        savePendingMouse();
        ClientPlayNetworking.send(new C2SSwitchPagePacket(direction));
    }

    private static void savePendingMouse() {
        class_310 minecraft = class_310.method_1551();
        pendingMouseX = minecraft.field_1729.method_1603();
        pendingMouseY = minecraft.field_1729.method_1604();
        pendingMouseTime = System.currentTimeMillis();
    }

    private static int stripIndexAt(double mouseX, double mouseY, int total, int screenWidth) {
        int stripY = AccessHubConfig.get().stripY;
        // Returns -1 when there are no pages or when the cursor is outside the strip's 18-pixel
        // row.
        if (total <= 0 || mouseY < stripY || mouseY >= stripY + CELL) return -1;
        int stripX = screenWidth / 2 - total * CELL / 2;
        if (mouseX < stripX || mouseX >= stripX + total * CELL) return -1;
        // Example: with stripX 115, mouseX 150 gives (150 - 115) / 18 = 1, the second icon.
        return (int) ((mouseX - stripX) / CELL);
    }

    private static void drawArrow(class_332 graphics, class_327 font, int x, int y, String glyph, boolean hovered) {
        graphics.method_25294(x, y, x + ARROW_SIZE, y + ARROW_SIZE, hovered ? 0xE0303030 : 0xB0000000);
        int border = 0xFFFFFFFF;
        graphics.method_25294(x, y, x + ARROW_SIZE, y + 1, border);
        graphics.method_25294(x, y + ARROW_SIZE - 1, x + ARROW_SIZE, y + ARROW_SIZE, border);
        graphics.method_25294(x, y, x + 1, y + ARROW_SIZE, border);
        graphics.method_25294(x + ARROW_SIZE - 1, y, x + ARROW_SIZE, y + ARROW_SIZE, border);
        graphics.method_25300(font, glyph, x + ARROW_SIZE / 2, y + 6, 0xFFFFFF);
    }

    private static boolean isInside(double mouseX, double mouseY, int x, int y) {
        return mouseX >= x && mouseX < x + ARROW_SIZE && mouseY >= y && mouseY < y + ARROW_SIZE;
    }
}
