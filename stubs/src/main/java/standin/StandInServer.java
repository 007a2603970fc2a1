// Stand-in server, not a real one: fixed players, no listeners; it is its own console, which prints.
package standin;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, ConsoleCommandSender {
    private final List<Player> players;

    public StandInServer(Player... players) {
        this.players = List.of(players);
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        // Each call gives a new manager whose registerEvent drops the listener, so no event
        // handler the plugin registers is ever called, unlike on a Bukkit server.
        return (event, listener, priority, executor, plugin, ignoreCancelled) -> { };
    }

    public void enable(JavaPlugin plugin, PluginDescriptionFile description, File dataFolder) {
        Bukkit.setServer(this);
        plugin.init(description, dataFolder);
        plugin.onEnable();
    }

    // Enables the plugin jar given as the argument in plugins/<name>/ and disables it when input ends.
    public static void main(String[] args) throws Exception {
        URLClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                StandInServer.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(jar.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) jar.loadClass(description.getMain()).getConstructor().newInstance();
        new StandInServer().enable(plugin, description, new File("plugins", description.getName()));
        System.out.println("Enabled " + description.getName());
        System.in.readAllBytes();
        plugin.onDisable();
    }
}
