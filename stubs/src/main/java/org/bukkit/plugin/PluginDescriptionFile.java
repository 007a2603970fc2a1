// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<String, String> map;

    public PluginDescriptionFile(InputStream stream) {
        // There is no check for name or main, both of which Bukkit's constructor requires.
        map = new Yaml().load(stream);
    }

    public String getName() {
        return map.get("name");
    }

    public String getMain() {
        return map.get("main");
    }
}
