package ua.mivitro;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in game with the mod the way the README's start does (the launcher on this
 * class path, in a game folder of its own), types the actions and keeps what it printed.
 */
final class Game {
    final Path dir;
    private Process process;
    private Writer input;
    String out;
    String log;

    Game(Path dir) {
        this.dir = dir;
    }

    Game play(String... actions) throws IOException, InterruptedException {
        return start().send(actions).finish();
    }

    Game start(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
        command.addAll(List.of(args));
        // Output goes to files rather than pipes, so the game never blocks on an unread pipe and
        // await can read it mid-run.
        process = new ProcessBuilder(command).directory(dir.toFile())
                .redirectOutput(dir.resolve("out.txt").toFile()).redirectError(dir.resolve("log.txt").toFile()).start();
        input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        return this;
    }

    Game send(String... actions) throws IOException {
        // One action per line; the trailing newline ends the last.
        input.write(String.join("\n", actions) + "\n");
        input.flush();
        return this;
    }

    /** Ends the input and waits for the game to quit. */
    Game finish() throws IOException, InterruptedException {
        input.close();
        // A hung game is killed so the test fails rather than hangs.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("The game did not end");
        }
        // out and log are set only here, so lines() before finish() throws.
        out = Files.readString(dir.resolve("out.txt"));
        log = Files.readString(dir.resolve("log.txt"));
        return this;
    }

    /** Waits until the game has printed this text. */
    void await(String text) throws IOException, InterruptedException {
        // Up to 300 polls 100 ms apart, about 30 s; it returns quietly if the text never shows.
        for (int i = 0; i < 300 && !Files.readString(dir.resolve("out.txt")).contains(text); i++) Thread.sleep(100);
    }

    /** The printed lines that start with this tag, such as "[CHAT]". */
    List<String> lines(String tag) {
        return out.lines().filter(line -> line.startsWith(tag)).toList();
    }

    Path config(String name) {
        return dir.resolve("config").resolve(name);
    }
}
