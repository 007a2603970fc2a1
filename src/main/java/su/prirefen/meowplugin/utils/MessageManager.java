/*
 * Loads the top-level entries of messages.yml into a map of MiniMessage strings and turns them
 * into chat output. Each lookup falls back to a red "Message not found!" line when the key is
 * absent. The parsed component is then either serialized to section-sign legacy text or returned
 * as is. sendMessage uses the component path only after setAudiences has supplied a
 * BukkitAudiences, and until then it sends legacy text to the sender directly.
 */
package su.prirefen.meowplugin.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import su.prirefen.meowplugin.Main;
import su.prirefen.meowplugin.lib.adventure.platform.bukkit.BukkitAudiences;
import su.prirefen.meowplugin.lib.adventure.text.Component;
import su.prirefen.meowplugin.lib.adventure.text.minimessage.MiniMessage;
import su.prirefen.meowplugin.lib.adventure.text.minimessage.tag.resolver.Placeholder;
import su.prirefen.meowplugin.lib.adventure.text.minimessage.tag.resolver.TagResolver;
import su.prirefen.meowplugin.lib.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class MessageManager {
    private final Main plugin;
    /**
     * Keeps messages unparsed so placeholders are resolved on each send, and loadMessages refills
     * it.
     */
    private final Map<String, String> rawMessages = new HashMap<>();
    private final MiniMessage miniMessage = MiniMessage.miniMessage();
    /**
     * Null until setAudiences is called, so both sending methods check it before use.
     */
    private BukkitAudiences audiences;
    
    public MessageManager(Main plugin) {
        this.plugin = plugin;
        loadMessages();
    }
    
    public void setAudiences(BukkitAudiences audiences) {
        this.audiences = audiences;
    }
    
    public void loadMessages() {
        File messagesFile = new File(plugin.getDataFolder(), "messages.yml");
        // The bundled default is copied only when no file exists, so an edited file on disk is
        // never overwritten.
        if (!messagesFile.exists()) {
            plugin.saveResource("messages.yml", false);
        }
        
        FileConfiguration messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
        // Clearing before refilling drops keys that were removed from the file since the last
        // load.
        rawMessages.clear();
        
        // Only top-level keys are read because getKeys is called with false.
        for (String key : messagesConfig.getKeys(false)) {
            rawMessages.put(key, messagesConfig.getString(key));
        }
    }
    
    public String getMessage(String key) {
        String raw = rawMessages.getOrDefault(key, "<red>Message not found!</red>");
        return LegacyComponentSerializer.legacySection().serialize(miniMessage.deserialize(raw));
    }
    
    public String formatMessage(String key, Map<String, String> placeholders) {
        String raw = rawMessages.getOrDefault(key, "<red>Message not found!</red>");
        TagResolver.Builder resolver = TagResolver.builder();
        if (placeholders != null) {
            for (Map.Entry<String, String> entry : placeholders.entrySet()) {
                // Parsed placeholders treat each value as MiniMessage too, so the entry player to
                // "<gold>Cat" turns <player> in the message into gold text "Cat".
                resolver.resolver(Placeholder.parsed(entry.getKey(), entry.getValue()));
            }
        }
        Component component = miniMessage.deserialize(raw, resolver.build());
        // Legacy section text carries colors and styles but no hover or click events.
        return LegacyComponentSerializer.legacySection().serialize(component);
    }
    
    public Component getComponent(String key, Map<String, String> placeholders) {
        String raw = rawMessages.getOrDefault(key, "<red>Message not found!</red>");
        TagResolver.Builder resolver = TagResolver.builder();
        if (placeholders != null) {
            for (Map.Entry<String, String> entry : placeholders.entrySet()) {
                resolver.resolver(Placeholder.parsed(entry.getKey(), entry.getValue()));
            }
        }
        return miniMessage.deserialize(raw, resolver.build());
    }
    
    public void sendMessage(CommandSender sender, String key, Map<String, String> placeholders) {
        // With no audiences set, the sender receives the legacy string through its own
        // sendMessage.
        if (audiences == null) {
            sender.sendMessage(formatMessage(key, placeholders));
            return;
        }
        
        audiences.sender(sender).sendMessage(getComponent(key, placeholders));
    }
    
    public void sendMessage(CommandSender sender, String key) {
        sendMessage(sender, key, null);
    }
    
    public void sendCooldownActionBar(Player player, int remainingSeconds) {
        // Returns silently when audiences are unset or the action bar is disabled in config.
        if (audiences == null || !plugin.getConfigManager().isCooldownActionBarEnabled()) return;
        
        // For example, remainingSeconds 5 shows gray "Cooldown: " followed by red "5s".
        Component component = miniMessage.deserialize(
            "<gray>Cooldown: <red>" + remainingSeconds + "s</red>"
        );
        audiences.player(player).sendActionBar(component);
    }
    
    public void reloadMessages() {
        loadMessages();
    }
}
