/*
 * Tests the plugin end to end. Before each test, a fresh Main is enabled over a temporary data
 * folder with the plugin.yml found on the classpath, and the test object is the single online
 * player, collecting every legacy string sent to it. A test changes settings by writing YAML into
 * the data folder and reloading both config and messages, then checks what ConfigManager and
 * MessageManager report. After each test the plugin is disabled so that its audience provider is
 * closed.
 */
package su.prirefen.meowplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import su.prirefen.meowplugin.lib.adventure.text.Component;
import su.prirefen.meowplugin.utils.*;

// Each test runs through Main as the stand-in server enables it, with the test as the player.
class MainTest implements Player {
    /**
     * Arrival order matters, since sendingReachesPlayerThroughAudiences compares the whole list.
     */
    final List<String> messages = new ArrayList<>();
    /**
     * JUnit makes a new instance per test method by default, so each test gets its own id and an
     * empty message list.
     */
    final UUID uniqueId = UUID.randomUUID();

    @TempDir
    Path dir;
    Main plugin;
    ConfigManager config;
    MessageManager messageManager;

    @BeforeEach
    void enable() {
        plugin = new Main();
        // The temp directory is new for each test, so every test starts with no config.yml or
        // messages.yml of its own.
        new StandInServer(this).enable(plugin, new PluginDescriptionFile(Main.class.getResourceAsStream("/plugin.yml")), dir.toFile());
        config = plugin.getConfigManager();
        messageManager = plugin.getMessageManager();
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public String getName() {
        return "Cat";
    }

    public String getDisplayName() {
        return "Cat";
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Every permission check the plugin makes for this player fails.
     */
    public boolean hasPermission(String name) {
        return false;
    }

    // BukkitAudiences keeps one instance per plugin until it is closed.
    @AfterEach
    void disable() {
        plugin.onDisable();
    }

    /**
     * The file is replaced whole, not merged. Both managers reload, so a test may write either
     * file.
     */
    void write(String file, String yaml) throws IOException {
        Files.writeString(dir.resolve(file), yaml);
        config.reloadConfig();
        messageManager.reloadMessages();
    }

    /**
     * Order matches the expected lists below. The bypass permission goes through Objects.toString
     * so that a null appears as the text "null", because List.of rejects null elements.
     */
    List<Object> settings() {
        return List.of(config.getMaxDistance(), config.getPunchForce(), config.isCommandEnabled("dance"), config.getCommandCooldown("dance"),
                config.getDanceDuration(), config.getDanceSpeed(), config.getDanceParticles(), config.getDanceParticleCount(),
                Objects.toString(config.getCooldownBypassPermission()), config.isCooldownActionBarEnabled());
    }

    @Test
    void startReadsBundledFilesAndKeepsEditedOnes() throws IOException {
        assertEquals(List.of(10.0, 1.5, true, 5, 10, 1.0, List.of("HEART", "NOTE"), 5, "meowplugin.cooldown.bypass", true), settings());
        write("config.yml", "max-distance: 3");
        // The second enable reuses the same folder, so reading 3 shows the edited file was kept.
        // The @AfterEach disable then closes this second plugin.
        disable();
        enable();
        assertEquals(3, config.getMaxDistance());
    }

    @Test
    void settingsFollowReload() throws IOException {
        write("config.yml", "punch-force: 2\ndance-speed: 4\ncommands: {dance: {enabled: false, cooldown: 7, duration: 20, speed: 2.5,"
                + " particles: [FLAME], particle-count: 9}, meow: {}}\ncooldown: {show-actionbar: false}");
        // max-distance is not written and reads 0.0, and the bypass permission reads null. The
        // top-level dance-speed 4 is not what getDanceSpeed returns: it gives 2.5 from
        // commands.dance.speed.
        assertEquals(List.of(0.0, 2.0, false, 7, 20, 2.5, List.of("FLAME"), 9, "null", false), settings());
        // meow has an empty section yet reads as enabled with cooldown 0.
        assertTrue(config.isCommandEnabled("meow"));
        assertEquals(0, config.getCommandCooldown("meow"));
    }

    @Test
    void messagesParsePlaceholdersAndFollowReload() throws IOException {
        assertEquals("§cThis command is disabled.", messageManager.getMessage("command-disabled"));
        Map<String, String> seconds = Map.of("seconds", "<bold>2</bold>");
        String text = "§cWait §l2§cs before using this command again.";
        // The placeholder value is parsed as markup: <bold>2</bold> becomes §l2, and §c is
        // restored for the text after it.
        assertEquals(text, messageManager.formatMessage("cooldown", seconds));
        // The component holds the parsed text, so its string form shows content "2" rather than
        // the tags.
        assertTrue(messageManager.getComponent("cooldown", seconds).toString().contains("content=\"2\""));
        write("messages.yml", "command-disabled: <green>On");
        assertEquals("§aOn", messageManager.getMessage("command-disabled"));
        // cooldown is absent from the rewritten file, so the fallback text comes back, which shows
        // that reload replaces the messages rather than merging them.
        assertEquals("§cMessage not found!", messageManager.getMessage("cooldown"));
    }

    @Test
    void sendingReachesPlayerThroughAudiences() {
        Map<String, String> seconds = Map.of("seconds", "<#ff8800>2");
        messageManager.sendMessage(this, "cooldown", seconds);
        messageManager.sendCooldownActionBar(this, 2);
        // Without audiences, the legacy text has no hex colours.
        new MessageManager(plugin).sendMessage(this, "cooldown", seconds);
        // Three calls give two entries, so the action bar adds nothing here. With audiences,
        // #ff8800 arrives as §x§f§f§8§8§0§0; the second manager, without audiences, gives §6.
        assertEquals(List.of("§cWait §x§f§f§8§8§0§02s before using this command again.", "§cWait §62s before using this command again."), messages);
    }

    @Test
    void componentToStringExaminesThroughExaminer() {
        // The cooldown test depends on this string form of a component.
        assertTrue(Component.text("meow").toString().contains("content=\"meow\""));
    }
}
