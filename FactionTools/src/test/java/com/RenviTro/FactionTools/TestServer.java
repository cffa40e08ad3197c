package com.RenviTro.FactionTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;

/** The stand-in server with FactionTools enabled from its plugin.yml, once a JVM: surefire forks one JVM a test class. */
final class TestServer {
    /**
     * Wiped at every start.
     */
    static final File PLUGINS = new File("target/test-plugins");
    static final String HEADER = "-----=====[Faction Tools]=====-----";
    static final String FOOTER = "----------------------------------";
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static Server server;

    /** Starts from an empty plugins folder; config, if not null, is written first as the plug-in's config.yml. */
    static void start(String config) throws Exception {
        if (PLUGINS.exists()) {
            try (Stream<Path> paths = Files.walk(PLUGINS.toPath())) {
                // Deepest paths first, since a folder can only be deleted once it is empty.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        if (config != null) {
            File file = new File(PLUGINS, "FactionTools/config.yml");
            file.getParentFile().mkdirs();
            // In place before load, so the plug-in starts with this config.
            Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(PLUGINS, new PrintStream(OUTPUT, true, "UTF-8"));
        server.load(TestServer.class.getClassLoader());
    }

    /** Runs console lines; returns all the server printed since the last run. */
    static String run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
        String printed = new String(OUTPUT.toByteArray(), StandardCharsets.UTF_8);
        // Cleared after reading, so each run returns only its own output.
        OUTPUT.reset();
        return printed;
    }

    static String lines(String... lines) {
        // Every printed line ends in "\n", so no output is "", while lines() with no arguments
        // gives "\n".
        return String.join("\n", lines) + "\n";
    }
}
