/*
 * Runs oCore end to end on the stub server. Each test gets a fresh temporary folder holding a
 * PermissionsEx groups file, builds a Server there (which enables the plugin), and drives it with
 * console lines through type. The stub senders print what they receive to standard output, so
 * start redirects System.out into a buffer and restore puts it back. Assertions match the captured
 * text exactly or by substring, and count tallies repeated lines.
 */
package me.elrato.oCore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Each test starts the real oCore on the stand-in server in a new folder, as the console does, and types console lines. */
class OCoreTest {

    /**
     * This is the refusal text after ColorText has turned "&c" into its section-sign code.
     */
    private static final String REFUSED = "§cYou do not have permission to execute this command!";

    @TempDir
    File folder;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // The file is written before the Server is built because the constructor enables oCore at
        // once; Guest precedes Admin, the order the rank listing expects.
        File groups = new File(folder, "plugins/PermissionsEx/permissions.yml");
        groups.getParentFile().mkdirs();
        Files.write(groups.toPath(), "groups:\n  Guest: {}\n  Admin: {}\n".getBytes());
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(folder);
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    private String type(String... lines) throws Exception {
        // Clearing first means the result holds only what these lines printed, not the startup
        // banner or the output of earlier calls.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString("UTF-8");
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
        // "a\nb\n" split on "\n" gives three pieces, hence 2. Quoting stops "[" and "(" from
        // acting as regex syntax.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void startPrintsTheBannerAndWritesEveryDefault() throws Exception {
        assertTrue(out.toString("UTF-8").contains("oCore version 1.1"));
        // The saved file must equal the bundled config.yml exactly, which shows that every default
        // key was written.
        assertEquals(FileConfiguration.read(getClass().getResourceAsStream("/config.yml")),
                YamlConfiguration.loadConfiguration(new File(folder, "plugins/oCore/config.yml")).values);
    }

    @Test
    void joinPlaysTheSoundAndAnnouncesFirstJoins() throws Exception {
        // Alex's second join counts as played-before because the server remembers names, so the
        // welcome appears once while the sound plays on both joins.
        String said = type("join Alex", "quit Alex", "join Alex");
        assertEquals(1, count(said, "[CONSOLE] §eWelcome §6Alex §eto the server!"));
        assertEquals(2, count(said, "[Alex] (sound LEVEL_UP)"));
    }

    @Test
    void discordGivesPrefixAndLinkAndRefusesTheConsole() throws Exception {
        assertTrue(type("join Steve", "chat Steve /discord").contains("[Steve] §8[§9Discord§8]§f https://discord.gg/example"));
        assertEquals("§cConsole cannot use the discord command.\n", type("discord"));
    }

    @Test
    void storeGivesPrefixAndLink() throws Exception {
        assertTrue(type("join Steve", "chat Steve /store").contains("[Steve] §8[§6Store§8]§f https://store.example.com"));
    }

    @Test
    void broadcastJoinsTheWordsAfterThePrefixForEveryone() throws Exception {
        String said = type("join Steve op", "join Alex", "chat Steve /broadcast &aHello all");
        assertTrue(said.contains("[Alex] §8[§cBroadcast§8]§f §aHello all\n"));
        assertTrue(said.contains("[CONSOLE] §8[§cBroadcast§8]§f §aHello all\n"));
    }

    @Test
    void broadcastNeedsWordsAndThePermission() throws Exception {
        type("join Steve op", "join Alex");
        // The op without words gets only the usage line; the non-op is refused even though words
        // were given.
        assertEquals("[Steve] §cUsage: /broadcast <message>\n", type("chat Steve /broadcast"));
        assertEquals("[Alex] " + REFUSED + "\n", type("chat Alex /broadcast hi"));
    }

    @Test
    void listAndCoreAnswerTheSender() throws Exception {
        type("join Steve", "join Alex");
        // Names come in join order because the stub keeps online players in insertion order.
        assertEquals("[CONSOLE] §7There are §62 §7players online: §fSteve, Alex\n", type("list"));
        assertEquals("[Alex] §6oCore §7version §61.1\n", type("chat Alex /core"));
    }

    @Test
    void pingGivesOwnOrNamedLatency() throws Exception {
        // The number after op sets the stub player's ping, so Alex asking about Steve gets Steve's
        // 40, not his own 15.
        String said = type("join Steve op 40", "join Alex 15", "chat Steve /ping", "chat Alex /ping Steve");
        assertTrue(said.contains("[Steve] §7Your ping is §640ms"));
        assertTrue(said.contains("[Alex] §6Steve§7's ping is §640ms"));
    }

    @Test
    void pingRefusesUnknownNamesAndAConsoleWithoutAName() throws Exception {
        type("join Steve");
        assertEquals("[Steve] §cError: The player §lBob §cwas not found!\n", type("chat Steve /ping Bob"));
        assertEquals("[CONSOLE] §cUsage: /ping <player>\n", type("ping"));
    }

    @Test
    void rankSetsExactlyOneGroupAndListsTheGroupsForAnUnknownOne() throws Exception {
        // Setting Guest and then Admin checks that the second rank replaces the first, as the
        // one-group assertions below confirm.
        String said = type("join Steve op", "join Alex", "chat Steve /rank Alex Guest", "chat Steve /rank Alex Admin");
        assertTrue(said.contains("[Steve] §7Set §b§lAlex §7to the group §6§lAdmin §7successfully."));
        assertTrue(said.contains("[Alex] §b§lSteve §7set your rank to §6§lAdmin"));
        PermissionGroup[] groups = PermissionsEx.getUser(server.getPlayer("Alex")).getGroups();
        assertEquals(1, groups.length);
        assertEquals("Admin", groups[0].getName());
        // Lower-case "admin" matches no group, so the groups are listed and numbered from 1 in the
        // order written in start.
        said = type("chat Steve /rank Alex admin");
        assertTrue(said.contains("[Steve] §8(§a#1§8) §aGuest\n[Steve] §8(§a#2§8) §aAdmin\n"));
    }

    @Test
    void rankRefusesNonOpsWrongCountsAndOfflinePlayers() throws Exception {
        type("join Steve op", "join Alex");
        // Exact equality shows that each refusal prints one line and that no command goes further;
        // the first two lines carry no colour codes.
        String said = type("chat Alex /rank Alex Admin", "chat Steve /rank Alex", "chat Steve /rank Bob Guest");
        assertEquals("[Alex] Seems like you don't have a high enough rank!\n[Steve] Usage: /rank <player> <rank>\n"
                + "[Steve] §cError: The player §lBob §cwas not found!\n", said);
        assertEquals("[CONSOLE] §cThis command cannot be ran from the console.\n", type("rank Alex Admin"));
    }

    @Test
    void clearChatThroughItsAliasNeedsThePermission() throws Exception {
        String said = type("join Steve op", "join Alex", "chat Steve /cc");
        // Clearing sends Alex 240 lines, each holding a single space, which print as "[Alex]"
        // followed by two spaces.
        assertEquals(240, count(said, "[Alex]  \n"));
        assertTrue(said.endsWith("[Alex] §eSteve§7 has cleared the chat!\n[CONSOLE] §eSteve§7 has cleared the chat!\n"));
        // A non-op typing the full command name gets no output at all.
        assertEquals("", type("chat Alex /clearchat"));
    }

    @Test
    void ranksGoToPlayersAndTheConsoleWithThePermission() throws Exception {
        assertTrue(type("join Steve op", "chat Steve /ranks").contains("[Steve] §4§l[Owner]§f - You cannot get this rank."));
        type("join Alex");
        assertTrue(type("ranks").contains("[CONSOLE] §4§l[Owner]§f - You cannot get this rank."));
        assertEquals("[Alex] " + REFUSED + "\n", type("chat Alex /ranks"));
    }

    /**
     * Records every command line a player sends, before it runs, so the test can see which lines
     * reach the preprocess event.
     */
    public static class Typed implements Listener {
        final List<String> lines = new ArrayList<>();

        @EventHandler
        public void seen(PlayerCommandPreprocessEvent e) {
            lines.add(e.getMessage());
        }
    }

    @Test
    void tpsShowsTheBarRedirectsAPlainTpsAndFallsWhenTicksComeSlowly() throws Exception {
        Typed typed = new Typed();
        server.getPluginManager().registerEvents(typed, oCore.instance);
        String said = type("join Steve op", "chat Steve /tps");
        // Typing /tps produces a second command line, /ocore:tps, so the plain command is passed
        // on to the plugin's prefixed one.
        assertEquals(Arrays.asList("/tps", "/ocore:tps"), typed.lines);
        // No tick has been driven yet, so UtilTPS answers 20 and the bar holds twenty "§2|"
        // segments.
        assertEquals(1, count(said, "[Steve] §3Current TPS: §r§220§3: §r" + new String(new char[20]).replace("\0", "§2|") + " §2(§20%§3)\n"));
        // A hundred ticks about 105 ms apart span roughly 99 × 0.105 ≈ 10.4 s, so UtilTPS gives
        // about 99 / 10.4 ≈ 9.5, which appears as "9." in the §4 colour.
        for (int i = 0; i < 100; i++) {
            server.getScheduler().tick();
            Thread.sleep(105);
        }
        assertTrue(type("chat Steve /tps").contains("Current TPS: §r§49."));
    }

    @Test
    void deathByAPlayerGetsTheMessageThunderAndKillNotice() throws Exception {
        String said = type("join Steve", "join Alex", "kill Alex Steve");
        assertTrue(said.contains("[CONSOLE] §8« §cDEATH §8» §c Alex §7was killed by §c Steve\n"));
        assertTrue(said.contains("[Steve] (sound AMBIENCE_THUNDER)\n"));
        assertTrue(said.contains("[Steve] §8§l(§6§lKill§l§8§l) §7You have just killed §cAlex\n"));
        // Without a killer, the stub's own "died" message is broadcast last and unchanged.
        assertTrue(type("kill Alex").endsWith("[CONSOLE] Alex died\n"));
    }

    @Test
    void killstreakIsBroadcastAtFiveAndRestartsForTheVictim() throws Exception {
        String said = type("join Steve", "join Alex", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve");
        assertTrue(said.contains("[Alex] §aSteve§a§l is on a 5 kill streak.\n"));
        // Alex killing Steve ends Steve's streak with a notice, and Steve's next kill then starts
        // a new streak at 1.
        said = type("kill Steve Alex", "kill Alex Steve");
        assertTrue(said.contains("[Steve] §cYour killstreak has been destroyed by §eAlex\n"));
        assertTrue(said.contains("[Steve] §aYou're on a §c1§a Killstreak.\n"));
    }

    @Test
    void pluginListIsHiddenFromPlayersWithoutThePermission() throws Exception {
        // Upper-case /PL and bukkit:about with an argument are both refused for Alex, while op
        // Steve's /pl gets no refusal.
        String said = type("join Steve op", "join Alex", "chat Alex /PL", "chat Alex /bukkit:about x", "chat Steve /pl");
        assertEquals(2, count(said, "[Alex] " + REFUSED));
        assertFalse(said.contains("[Steve] " + REFUSED));
    }
}
