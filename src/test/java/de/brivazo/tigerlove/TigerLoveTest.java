/*
 * Runs the TigerLove plug-in end to end through StandInServer. Each test feeds it scripted join,
 * command and tick lines, captures everything printed, and counts exact lines such as broadcasts,
 * messages to one sender and heart particles. Files under plugins/TigerLove are wiped before each
 * test. Tests that need a config.yml or love.yml write it either before the run or from a Runnable
 * step placed between two lines, just ahead of a reload. A local HTTP server answers the update
 * check, so the published version can be changed during a run.
 */
package de.brivazo.tigerlove;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import de.brivazo.tigerlove.data.MyString;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs TigerLove in the stand-in server as it loads it from plugin.yml: typed lines in, printed
 * lines and written files out.
 */
class TigerLoveTest {

    /**
     * Same relative path that CheckVersion reads config.yml from, so both resolve against the
     * working directory of the test run.
     */
    private static final Path FOLDER = Path.of("plugins/TigerLove");

    @BeforeEach
    void cleanFolder() throws IOException {
        if (Files.exists(FOLDER)) {
            try (Stream<Path> files = Files.walk(FOLDER)) {
                // Reverse order visits children before the folders that hold them, so each folder
                // is already empty when it is deleted; the walk includes the folder itself, so it
                // goes too.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }

    /** Each step is a typed line, or a Runnable that runs before the next line is read. */
    static String serve(Object... steps) throws Exception {
        Iterator<Object> next = List.of(steps).iterator();
        // The wrapped reader is empty because readLine is overridden: the server pulls steps one
        // at a time, so each Runnable runs exactly between the typed lines around it.
        BufferedReader in = new BufferedReader(Reader.nullReader()) {
            @Override
            public String readLine() {
                while (next.hasNext()) {
                    Object step = next.next();
                    if (!(step instanceof Runnable action)) {
                        return (String) step;
                    }
                    action.run();
                }
                // With no steps left, null ends the server loop just as end of input would, so
                // onDisable still runs and prints its final line.
                return null;
            }
        };
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make every println reach the buffer and decode with the same charset
        // when the output is read back.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            // The test class loader supplies plugin.yml and the plug-in classes, so exactly one
            // plug-in is loaded.
            StandInServer.run(List.of(TigerLoveTest.class.getClassLoader()), in);
        } finally {
            // Restored even when run throws, so later tests and JUnit print to the real console
            // again.
            System.setOut(console);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    static void write(String file, String text) {
        try {
            Files.createDirectories(FOLDER);
            Files.writeString(FOLDER.resolve(file), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long count(String output, String line) {
        // Whole-line match: a line counts only if it equals the text exactly, after the senders
        // have stripped colour codes.
        return output.lines().filter(line::equals).count();
    }

    /** Hearts within half a block of x, where the stand-in puts the n-th player to join at 100 * n. */
    static long hearts(String output, double x) {
        // A particle line reads "[particle] HEART xN at world 100.00 64.00 0.00", so field 5 is x;
        // each line counts once, whatever N is.
        return output.lines().filter(line -> line.startsWith("[particle] HEART"))
                .filter(line -> Math.abs(Double.parseDouble(line.split(" ")[5]) - x) <= 0.5).count();
    }

    @Test
    void loveBroadcastsTheTextAndSendsHearts() throws Exception {
        // Alice joins at x 0 and Bob at x 100, so all ten hearts land at Bob's position.
        String output = serve("join Alice", "join Bob", "Alice /love Bob -m 0");
        assertEquals(1, count(output, "[broadcast] Alice findet Bob zum Knutschen."), output);
        assertEquals(10, hearts(output, 100), output);
        assertEquals(0, hearts(output, 0), output);
    }

    @Test
    void updateNoticeWhenTheServedVersionDiffers() throws Exception {
        AtomicReference<String> served = new AtomicReference<>("9.9.9");
        // Port 0 picks a free port; served is read on every request, so changing it later alters
        // what the next check receives.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = served.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            // Written before serve, so the check at enable already finds the address.
            write("config.yml", "config:\n  updateUrl: http://127.0.0.1:" + http.getAddress().getPort() + "/\n");
            // Only Alice holds tigerlove.info, so only she gets the notice on join; the Runnable
            // changes the served version just before reload runs the check again.
            String output = serve("join Alice tigerlove.info", "join Bob", "tick 100", "/tigerlove info",
                    (Runnable) () -> served.set("1.1.1"), "/tigerlove reload", "/tigerlove info");
            assertEquals(1, count(output, "[to Alice] TigerLove update available."), output);
            assertEquals(0, output.lines().filter(line -> line.startsWith("[to Bob]")).count(), output);
            // The new-version line appears after the first info only, because after reload the
            // served 1.1.1 equals the running version.
            assertEquals(1, count(output, "[to CONSOLE]   New Version avaible."), output);
            // Both info calls print the running version, 1.1.1.
            assertEquals(2, count(output, "[to CONSOLE] Version: 1.1.1"), output);
        } finally {
            http.stop(0);
        }
    }

    @Test
    void editedTextsShowAfterReload() throws Exception {
        // MyString values are static and reload overwrites them, so the text is saved here and
        // restored in finally, leaving later tests unaffected.
        String original = MyString.ABORTLOVE_ERROR.get();
        try {
            String output = serve("join Alice", "Alice /abortlove", (Runnable) () -> {
                // The lang key ABORTLOVE.ERROR maps to MyString.ABORTLOVE_ERROR; the &7 colour
                // code does not appear in the sent line.
                write("config.yml", "lang:\n  ABORTLOVE:\n    ERROR: '&7Nobody is in love here.'\n");
                write("love.yml", "Passes: ['&7Gone.']\n");
            }, "/tigerlove reload", "Alice /abortlove", "/love Alice -t 1 -q", "tick 10");
            // The first abortlove, before reload, still uses the built-in text.
            assertEquals(1, count(output, "[to Alice] You're heartless, this player isn't even in love and you try to break it's heart."), output);
            assertEquals(1, count(output, "[to Alice] Nobody is in love here."), output);
            // By tick 10 the one-heart quiet love has ended and sent the edited Passes text to
            // Alice.
            assertEquals(1, count(output, "[to Alice] Gone."), output);
        } finally {
            MyString.ABORTLOVE_ERROR.set(original);
        }
    }

    @Test
    void chineseDragonTrailsHeartsUpToMaxDragon() throws Exception {
        // maxDragon is written as 2 before the server starts.
        write("config.yml", "config:\n  maxDragon: 2\n");
        // Bob lacks tigerlove.chinesedragon; Alice has it and runs the command several times, then
        // quits between the two tick batches.
        String output = serve("join Alice tigerlove.chinesedragon", "join Bob", "Bob /chinesedragon",
                "Alice /chinesedragon", "Alice /chinesedragon", "Alice /chinesedragon", "Alice /chinesedragon alice", "tick 3", "quit Alice", "tick 3");
        // Of all the dragon commands, only one announces a birth.
        assertEquals(1, count(output, "[broadcast] A new Dragon is Born!"), output);
        // All six hearts are at Alice's x 0, summed over both tick batches; none appear at Bob's x
        // 100.
        assertEquals(6, hearts(output, 0), output);
        assertEquals(0, hearts(output, 100), output);
    }

    /**
     * A pipe separates the command arguments from the expected error text.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "Bob -t 1 ganzlange | I don't like to do the same thing over and over...",
        "Bob -t | I'm quite sure this will not work.",
        "Bob -s x | I can not  read your mind.",
        "Bob -m | I have absolutely no idea what you want from me, would you mind making it shorter?",
        "Bob Alice Carol | oh please... do that at home"})
    void loveFlagErrorsSendTheirTextAndNoLove(String args, String error) throws Exception {
        // Sent from the console, which holds every permission, so only the flag parsing can fail.
        String output = serve("join Alice", "join Bob", "/love " + args);
        assertEquals(1, count(output, "[to CONSOLE] " + error), output);
        // A rejected command must neither broadcast nor spawn particles.
        assertEquals(0, output.lines().filter(line -> line.startsWith("[broadcast]") || line.startsWith("[particle]")).count(), output);
    }

    @Test
    void startWritesTheFilesAndStopEndsAllLove() throws Exception {
        // Stopping at once still runs onEnable, which writes the default files, and then
        // onDisable.
        String output = serve("stop");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(FOLDER.resolve("config.yml").toFile());
        // The default Cooldown 3600000 is read as text and the two limits as ints.
        assertEquals("3600000 100 25", config.getString("config.Cooldown") + " " + config.getInt("config.maxValue") + " " + config.getInt("config.maxDragon"));
        for (MyString text : MyString.values()) {
            // Each enum name maps to a nested key by turning _ into dots, for example
            // ABORTLOVE_ERROR to lang.ABORTLOVE.ERROR, and the file must hold the current text.
            assertEquals(text.get(), config.getString("lang." + text.name().replace("_", ".")));
        }
        YamlConfiguration love = YamlConfiguration.loadConfiguration(FOLDER.resolve("love.yml").toFile());
        for (String list : List.of("Passes", "Single", "Loves", "Likes")) {
            // Each of the four default lists has more than one entry.
            assertTrue(love.getStringList(list).size() > 1, list);
        }
        assertTrue(Files.readString(FOLDER.resolve("README.txt")).contains("\nVersion 1.1.1\n"));
        assertTrue(output.endsWith("[TigerLove]: all love must end\n"), output);
    }

    @Test
    void configCheckClampsOnStartAndReadsCooldownPartsOnReload() throws Exception {
        // All three values are out of range at start, and the README names an older version.
        write("config.yml", "config:\n  Cooldown: -5\n  maxValue: 0\n  maxDragon: -2\n");
        write("README.txt", "TigerLove\n\nVersion 1.0\n");
        String output = serve("/tigerlove info", (Runnable) () -> write("config.yml", "config:\n  Cooldown: 2h30m 1s 500ms\n"),
                "/tigerlove reload", "/tigerlove info");
        // Each error appears only once: the file written before reload sets only Cooldown, so
        // maxValue and maxDragon return to 100 and 25 without a message.
        assertEquals(1, count(output, "[TigerLove] Config-Error: Set Cooldown from '-5' to '0'"), output);
        assertEquals(1, count(output, "[TigerLove] Config-Error: Set maxValue from '0' to '1'"), output);
        assertEquals(1, count(output, "[TigerLove] Config-Error: Set maxDragon from '-2' to '1'"), output);
        // Clamped values: Cooldown -5 becomes 0, maxValue 0 becomes 1, and maxDragon -2 becomes 1.
        assertTrue(output.contains("Cooldown: 0h 0m 0s\n[to CONSOLE] Max Strength: 1\n[to CONSOLE] Max Dragon: 1\n"), output);
        // 2h30m 1s 500ms shows as 2h 30m 1s; the 500 ms are not shown.
        assertTrue(output.contains("Cooldown: 2h 30m 1s\n[to CONSOLE] Max Strength: 100\n[to CONSOLE] Max Dragon: 25\n"), output);
        // The README is rewritten with the running version.
        assertTrue(Files.readString(FOLDER.resolve("README.txt")).contains("\nVersion 1.1.1\n"));
    }

    @Test
    void likeSelfLoveAndAHeartChainEndingWithAPassesText() throws Exception {
        // p1 in a Passes line is replaced by the player's name.
        write("love.yml", "Passes: ['&7p1, love passes.']\n");
        // Bob likes Alice, Alice loves herself, and the console adds a quiet two-heart love for
        // Alice.
        String output = serve("join Alice", "join Bob", "Bob /like Alice -m 0", "Alice /love Alice -m 1",
                "/love Alice -t 2 -s 50 -q", "tick 3", "/tigerlove player Alice", "tick 1");
        assertEquals(1, count(output, "[broadcast] Bob hat Alice gern."), output);
        assertEquals(1, count(output, "[broadcast] Alice ist heute selbst verliebt."), output);
        // Only the like and the self-love broadcast; -q keeps the console's love silent.
        assertEquals(2, output.lines().filter(line -> line.startsWith("[broadcast]")).count(), output);
        // 22 counts every heart at Alice's x 0 from all three commands together.
        assertEquals(22, hearts(output, 0), output);
        assertEquals(0, hearts(output, 100), output);
        // A heart follows the player report, so the heart chain was still running after tick 3.
        assertTrue(output.contains("inLove: true\n[to CONSOLE] isDragon: false\n[particle] HEART"), output);
        // The Passes text comes last before shutdown, after the final tick.
        assertTrue(output.endsWith("[to Alice] Alice, love passes.\n[TigerLove]: all love must end\n"), output);
    }

    @Test
    void cooldownAndPairRulesForPlayersWithoutPermission() throws Exception {
        // Alice has no permission, Bob has tigerlove.love and Carol has tigerlove.love.every.
        String output = serve("join Alice", "join Bob tigerlove.love", "join Carol tigerlove.love.every",
                "Alice /love Bob Carol", "Alice /love Alice Bob -m 0", "Alice /love Bob -m 0",
                "Bob /love Bob Alice -m 0", "Bob /love Bob Alice -m 0", "Carol /love Alice Bob -m 1");
        // Of Alice's three commands, only the plain /love Bob -m 0 broadcasts; both of Bob's
        // commands broadcast, and Carol's makes Alice love Bob with message 1.
        assertEquals(1, count(output, "[broadcast] Alice findet Bob zum Knutschen."), output);
        assertEquals(2, count(output, "[broadcast] Bob findet Alice zum Knutschen."), output);
        assertEquals(1, count(output, "[broadcast] Alice findet Bob unwiderstehlich."), output);
        // Four broadcasts in all, so every other command was refused.
        assertEquals(4, output.lines().filter(line -> line.startsWith("[broadcast]")).count(), output);
    }

    @Test
    void abortLoveEndsHeartsAndDragonsOfAnotherOnlyWithPermission() throws Exception {
        // The console gives Bob a quiet 50-heart love and a dragon; Alice lacks
        // tigerlove.abortlove.other and gets the usage line, while Carol has it and types the name
        // in lower case.
        String output = serve("join Alice", "join Bob", "join Carol tigerlove.abortlove.other",
                "/love Bob -t 50 -q", "/chinesedragon Bob", "Alice /abortlove Bob", "Carol /abortlove bob",
                "tick 20", "Alice /abortlove");
        assertEquals(1, count(output, "[to Alice] /abortlove [player]"), output);
        assertEquals(1, count(output, "[to Carol] You broke Bob Heart."), output);
        // At most one heart appears at Bob's x 100, however many ticks follow the abort.
        assertTrue(hearts(output, 100) <= 1, output);
        // Alice alone, not in love, gets the heartless text.
        assertEquals(1, count(output, "[to Alice] You're heartless, this player isn't even in love and you try to break it's heart."), output);
    }

    @Test
    void tigerLoveSubcommands() throws Exception {
        // Every command comes from the console, which holds every permission; the player lookup
        // accepts lower-case alice.
        String output = serve("join Alice", "/chinesedragon Alice", "/tigerlove", "/tigerlove commands",
                "/tigerlove params", "/tigerlove player alice", "/tigerlove reload");
        assertEquals(1, count(output, "[to CONSOLE] /tigerlove commands"), output);
        // Seven help lines of the form "/command - text".
        assertEquals(7, output.lines().filter(line -> line.startsWith("[to CONSOLE] /") && line.contains(" - ")).count(), output);
        assertEquals(1, count(output, "[to CONSOLE] -t [amount] -s [strength] -m [message] -q"), output);
        // The earlier /chinesedragon made Alice a dragon while she is not in love.
        assertTrue(output.contains("----<(Alice)>----\n[to CONSOLE] inLove: false\n[to CONSOLE] isDragon: true\n"), output);
        assertEquals(1, count(output, "[to CONSOLE] Reload successful."), output);
    }

    @Test
    void tigerLoveSubcommandsCheckPermissions() throws Exception {
        // Alice has no permission; Bob has only tigerlove.info.
        String output = serve("join Alice", "join Bob tigerlove.info", "Alice /tigerlove info", "Alice /tigerlove reload",
                "Alice /tigerlove params", "Alice /tigerlove commands", "Alice /tigerlove player Bob", "Bob /tigerlove info");
        // substring(2) drops the two-character colour code that does not appear in sent lines;
        // three of Alice's five subcommands are refused.
        assertEquals(3, count(output, "[to Alice] " + MyString.NOPERMISSION.get().substring(2)), output);
        // Her help list shows three command lines.
        assertEquals(3, output.lines().filter(line -> line.startsWith("[to Alice] /") && line.contains(" - ")).count(), output);
        assertEquals(1, count(output, "[to Alice] /tigerlove commands"), output);
        // Bob's info works because he holds tigerlove.info.
        assertEquals(1, count(output, "[to Bob] Version: 1.1.1"), output);
    }
}
