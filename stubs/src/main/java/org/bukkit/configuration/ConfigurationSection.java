// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
    boolean contains(String path);
    ConfigurationSection getConfigurationSection(String path);
    boolean getBoolean(String path);
    int getInt(String path);
    double getDouble(String path);
    String getString(String path);
    List<String> getStringList(String path);
}
