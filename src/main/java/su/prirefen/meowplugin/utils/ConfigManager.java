/*
 * Reads the plugin's settings through Main's getConfig, querying it on each call instead of
 * caching values, so changes picked up by reloadConfig show on the next read. Per-command values
 * come from a commands.<name> section when it holds the key, and otherwise fall back to a
 * top-level key.
 */
package su.prirefen.meowplugin.utils;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

import su.prirefen.meowplugin.Main;

public class ConfigManager {
    private final Main plugin;

    public ConfigManager(Main plugin) {
        this.plugin = plugin;
        // The default config.yml is written before any getter can run; saveDefaultConfig leaves an
        // existing file untouched.
        loadConfig();
    }

    public void loadConfig() {
        plugin.saveDefaultConfig();
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }

    // Основные настройки
    public double getMaxDistance() {
        return plugin.getConfig().getDouble("max-distance");
    }

    public double getPunchForce() {
        return plugin.getConfig().getDouble("punch-force");
    }

    // Настройки команд
    private ConfigurationSection getCommandSection(String command) {
        // Returns null when either the commands section or the named sub-section is absent, and
        // callers treat null as no per-command override.
        ConfigurationSection commands = plugin.getConfig().getConfigurationSection("commands");
        if (commands == null) return null;
        return commands.getConfigurationSection(command);
    }

    public boolean isCommandEnabled(String command) {
        ConfigurationSection section = getCommandSection(command);
        // contains is checked first because getBoolean returns false for a missing key, which
        // would disable every unconfigured command.
        if (section != null && section.contains("enabled")) {
            return section.getBoolean("enabled");
        }
        return true; // Если параметр не задан, считаем что команда включена
    }

    public int getCommandCooldown(String command) {
        ConfigurationSection section = getCommandSection(command);
        // With commands.dance.cooldown set to 5 and command-cooldown set to 10, "dance" yields 5,
        // while a command without its own cooldown yields 10.
        if (section != null && section.contains("cooldown")) {
            return section.getInt("cooldown");
        }
        return plugin.getConfig().getInt("command-cooldown");
    }

    // Настройки танца
    public int getDanceDuration() {
        // Each dance getter follows the same lookup: the commands.dance key wins, else the
        // matching top-level dance-* key.
        ConfigurationSection dance = getCommandSection("dance");
        if (dance != null && dance.contains("duration")) {
            return dance.getInt("duration");
        }
        return plugin.getConfig().getInt("dance-duration");
    }

    public double getDanceSpeed() {
        ConfigurationSection dance = getCommandSection("dance");
        if (dance != null && dance.contains("speed")) {
            return dance.getDouble("speed");
        }
        return plugin.getConfig().getDouble("dance-speed");
    }

    public List<String> getDanceParticles() {
        ConfigurationSection dance = getCommandSection("dance");
        if (dance != null && dance.contains("particles")) {
            return dance.getStringList("particles");
        }
        return plugin.getConfig().getStringList("dance-particles");
    }

    public int getDanceParticleCount() {
        ConfigurationSection dance = getCommandSection("dance");
        if (dance != null && dance.contains("particle-count")) {
            return dance.getInt("particle-count");
        }
        return plugin.getConfig().getInt("dance-particle-count");
    }

    // Кулдауны
    public String getCooldownBypassPermission() {
        // The dotted path reads the bypass-permission key nested inside the cooldown section.
        return plugin.getConfig().getString("cooldown.bypass-permission");
    }

    public boolean isCooldownActionBarEnabled() {
        return plugin.getConfig().getBoolean("cooldown.show-actionbar");
    }
}
