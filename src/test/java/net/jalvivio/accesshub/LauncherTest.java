package net.jalvivio.accesshub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import standin.Launcher;

/** Drives the stand-in launcher as a player does, a command a line, in a fresh world per test. */
abstract class LauncherTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected final Launcher launcher = new Launcher(new PrintStream(printed, true, StandardCharsets.UTF_8));

    /** What the commands printed. */
    protected String run(String... commands) {
        printed.reset();
        for (String command : commands) launcher.run(command);
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The client's page list after the commands. */
    protected String pages(String... commands) {
        String output = run(commands);
        return output.substring(output.lastIndexOf("pages: ") + 7).trim();
    }

    static void assertContains(String output, String... parts) {
        for (String part : parts) assertTrue(output.contains(part), () -> "expected \"" + part + "\" in:\n" + output);
    }

    /** Starts the launcher as its own program in dir, the commands on its standard input; all it printed. */
    static String start(Path dir, String commands) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(commands.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0, output);
        return output;
    }
}
