package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.jalvivio.accesshub.client.ClientSessionData;
import net.minecraft.class_1041;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_1750;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_479;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in host's launcher: the part of Minecraft and Fabric Loader that starts the game. The
 * stand-in loader reads every fabric.mod.json on the classpath and runs the "main" entrypoints,
 * then the "client" ones (run/ is the game's run directory); then one player in a small world acts
 * on the commands read one a line, and what happened is printed.
 */
public final class Launcher {
    private static boolean booted;
    public final class_3218 world = new class_3218();
    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = class_310.method_1551();
    private final UUID uuid = UUID.randomUUID();
    private final double[] position = {0.5, 0, 0.5};
    private final PrintStream out;
    @Nullable private class_3222 player;

    public Launcher(PrintStream out) {
        this.out = out;
        boot(out);
        class_2535.trace = out;
        client.setScreen(null);
        login();
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = new Launcher(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) launcher.run(line);
        }
    }

    private static synchronized void boot(PrintStream out) {
        if (booted) return;
        booted = true;
        Objects.requireNonNull(class_1802.field_8162); // bootstrap: the vanilla blocks and items register
        class_310.method_1551();
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            out.println("main entrypoint " + mod.getClass().getName());
            mod.onInitialize();
        }
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            out.println("client entrypoint " + mod.getClass().getName());
            mod.onInitializeClient();
        }
        printIds(out, "block", class_7923.field_41175.getIds());
        printIds(out, "item", class_7923.field_41178.getIds());
        printIds(out, "block entity type", class_7923.field_41181.getIds());
        printIds(out, "payload c2s", PayloadTypeRegistry.playC2S().getIds());
        printIds(out, "payload s2c", PayloadTypeRegistry.playS2C().getIds());
    }

    private static void printIds(PrintStream out, String kind, Collection<class_2960> ids) {
        ids.stream().filter(id -> !id.namespace().equals("minecraft")).forEach(id -> out.println(kind + " " + id));
    }

    /** Runs one command, handles what it sent, then prints the open screen and the client's pages. */
    public void run(String line) {
        out.println("> " + line);
        GLFW.glfwFocusWindow(client.method_22683().method_4490()); // the player's window has the focus, as while playing
        try {
            command(line.trim().split("\\s+"));
            class_2535.flush();
        } catch (RuntimeException e) {
            out.println("  error: " + e.getMessage());
        }
        out.println("  screen: " + (client.field_1755 == null ? "none" : client.field_1755.getTitle().getString()));
        out.println("  pages: " + pages());
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "tabs" -> tabs();
            case "place" -> place(pos(a), class_2960.method_60654(a[4]));
            case "break" -> world.setBlockState(pos(a), class_2246.field_10124.method_9564());
            case "state" -> out.println("  " + world.method_8320(pos(a)));
            // The state's onUse is called directly, with no held item. In the game, a right-click
            // first goes through the server's block interaction, which also takes the held item
            // and sneaking into account.
            case "use" -> out.println("  " + world.method_8320(pos(a)).onUse(world, online(), new class_3965(pos(a))));
            case "moveto" -> {
                for (int i = 0; i < 3; i++) position[i] = Double.parseDouble(a[i + 1]);
                online().setPosition(position[0], position[1], position[2]);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    server.tick();
                    class_2535.flush();
                }
            }
            case "esc" -> {
                screen();
                client.setScreen(null);
                class_2535.send("c2s close_handled_screen", online()::onHandledScreenClosed);
            }
            case "logout" -> {
                server.method_3760().getPlayerList().remove(online());
                class_2535.connect(player = null);
                client.setScreen(null);
            }
            case "login" -> {
                if (player != null) throw new IllegalStateException("the player is online");
                login();
            }
            case "save" -> world.getBlockEntities().values().forEach(this::printSaved);
            case "reload" -> {
                for (class_2586 saved : List.copyOf(world.getBlockEntities().values())) {
                    world.addBlockEntity(class_2586.createFromNbt(saved.getPos(), world.method_8320(saved.getPos()), saved.createNbtWithIdentifyingData()));
                }
                out.println("  reloaded " + world.getBlockEntities().size() + " block entities from their NBT");
            }
            case "render" -> {
                class_332 context = new class_332();
                screen().render(context, Integer.parseInt(a[1]), Integer.parseInt(a[2]), 0);
                context.getDrawn().forEach(d -> out.println("  " + d));
                if (context.getDrawn().isEmpty()) out.println("  nothing drawn");
            }
            case "click" -> click(Double.parseDouble(a[1]), Double.parseDouble(a[2]), List.of(a).contains("right") ? 1 : 0, List.of(a).contains("shift"));
            case "key" -> key(a[1]);
            case "focus" -> screen().setFocused(a[1].equals("text") ? new class_342() : null);
            case "recipebook" -> {
                if (!(screen() instanceof class_479 crafting)) throw new IllegalStateException("the open screen has no recipe book");
                crafting.method_2659().setOpen(a[1].equals("open"));
            }
            case "cursor" -> out.println("  cursor " + client.field_1729.method_1603() + "," + client.field_1729.method_1604());
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private void login() {
        player = new class_3222(world, uuid);
        player.setPosition(position[0], position[1], position[2]);
        server.method_3760().getPlayerList().add(player);
        class_2535.connect(player);
    }

    private class_3222 online() {
        if (player == null) throw new IllegalStateException("the player is logged out (login)");
        return player;
    }

    private class_437 screen() {
        if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
        return client.field_1755;
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private void tabs() {
        for (class_2960 tab : List.of(class_7706.field_40197, class_7706.field_40198)) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
            out.println("  tab " + tab + ":");
            for (class_1792 item : entries.getItems()) {
                out.println("    " + class_7923.field_41178.method_10221(item) + " " + class_2561.method_43471(item.getTranslationKey()).getString());
            }
        }
    }

    /** As a player places it: the block's placement state, then the neighbour updates. */
    private void place(class_2338 pos, class_2960 id) {
        class_2248 block = class_7923.field_41175.method_10223(id);
        if (!id.equals(class_7923.field_41175.method_10221(block))) throw new IllegalArgumentException("unknown block " + id);
        class_2680 state = block.method_9605(new class_1750(world, pos));
        if (state != null) world.setBlockState(pos, state);
    }

    private void printSaved(class_2586 blockEntity) {
        class_2487 tag = blockEntity.createNbtWithIdentifyingData();
        out.println("  " + tag);
        long[] order = tag.method_10565("PageOrder");
        if (order.length > 0) {
            out.println("    PageOrder as positions: " + Arrays.stream(order).mapToObj(class_2338::fromLong).map(Object::toString).collect(Collectors.joining(", ")));
        }
    }

    /** As the game's mouse does: the cursor moves there, then the click goes to the allow-listeners and, if none consumes it, the screen. */
    private void click(double mouseX, double mouseY, int button, boolean shift) {
        class_437 screen = screen();
        class_1041 window = client.method_22683();
        GLFW.glfwSetCursorPos(window.method_4490(), mouseX * window.scale, mouseY * window.scale);
        double x = client.field_1729.method_1603() / window.scale, y = client.field_1729.method_1604() / window.scale;
        class_437.setShiftDown(shift);
        try {
            boolean allowed = ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, x, y, button);
            out.println(allowed ? "  click reached the screen" : "  click consumed by a listener");
        } finally {
            class_437.setShiftDown(false);
        }
    }

    /** As the game's keyboard does: the key goes to the allow-listeners and, if none consumes it, the screen. */
    private void key(String name) {
        class_437 screen = screen();
        int key;
        try {
            key = GLFW.class.getField("GLFW_KEY_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown key " + name);
        }
        // As with clicks, only the allow event fires, with modifiers always 0. With Fabric in the
        // game, an allowed key also fires beforeKeyPress, reaches the screen's keyPressed and
        // fires afterKeyPress.
        boolean allowed = ScreenKeyboardEvents.allowKeyPress(screen).invoker().allowKeyPress(screen, key, GLFW.glfwGetKeyScancode(key), 0);
        out.println(allowed ? "  key reached the screen" : "  key consumed by a listener");
    }

    private static String pages() {
        if (!ClientSessionData.isActive()) return "none";
        StringBuilder pages = new StringBuilder("index " + ClientSessionData.getIndex() + " of " + ClientSessionData.getTotal() + ":");
        for (int i = 0; i < ClientSessionData.getTotal(); i++) {
            pages.append(" [").append(ClientSessionData.getTitles().get(i)).append(' ')
                    .append(class_7923.field_41178.method_10221(ClientSessionData.getIcons().get(i).getItem())).append(']');
        }
        return pages.toString();
    }
}
