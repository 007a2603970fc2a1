/*
 * Enables the plugin by building the settings helper, then the message helper, then an adventure
 * audience provider for the plugin, which it passes to the message helper. On disable it closes
 * that provider. The two getters hand the shared helpers to other code.
 */
package su.prirefen.meowplugin;

import org.bukkit.plugin.java.JavaPlugin;

import su.prirefen.meowplugin.lib.adventure.platform.bukkit.BukkitAudiences;
import su.prirefen.meowplugin.utils.ConfigManager;
import su.prirefen.meowplugin.utils.MessageManager;

public class Main extends JavaPlugin {
    private ConfigManager configManager;
    private MessageManager messageManager;
    private BukkitAudiences audiences;

    @Override
    public void onEnable() {
        // First, as MessageManager reads it back through getConfigManager.
        configManager = new ConfigManager(this);
        messageManager = new MessageManager(this);
        audiences = BukkitAudiences.create(this);
        messageManager.setAudiences(audiences);
    }

    @Override
    public void onDisable() {
        // audiences stays null if onDisable runs without onEnable having reached
        // BukkitAudiences.create.
        if (audiences != null) audiences.close();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }
}
