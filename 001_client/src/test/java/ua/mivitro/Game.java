package ua.mivitro;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in game with the mod the way the README's start does (the launcher on this
 * class path, in a game folder of its own), types the actions and keeps what it printed.
 */
final class Game {
    final Path dir;
    String out;
    String log;

    Game(Path dir) {
        this.dir = dir;
    }

    Game play(String... actions) throws IOException, InterruptedException {
        return start(List.of(), actions);
    }

    Game start(List<String> args, String... actions) throws IOException, InterruptedException {
        Path input = Files.writeString(dir.resolve("input.txt"), String.join("\n", actions) + "\n");
        List<String> command = new java.util.ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
        command.addAll(args);
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectInput(input.toFile())
                .redirectOutput(dir.resolve("out.txt").toFile()).redirectError(dir.resolve("log.txt").toFile()).start();
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("The game did not end");
        }
        out = Files.readString(dir.resolve("out.txt"));
        log = Files.readString(dir.resolve("log.txt"));
        return this;
    }

    /** The printed lines that start with this tag, such as "[CHAT]". */
    List<String> lines(String tag) {
        return out.lines().filter(line -> line.startsWith(tag)).toList();
    }

    String config(String name) throws IOException {
        return Files.readString(dir.resolve("config").resolve(name));
    }
}
