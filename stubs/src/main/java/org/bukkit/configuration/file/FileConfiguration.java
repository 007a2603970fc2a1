// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

// Nested maps are sections; a dotted path walks them.
public abstract class FileConfiguration implements ConfigurationSection {
    private final Map<?, ?> map;

    FileConfiguration(Map<?, ?> map) {
        this.map = map == null ? Map.of() : map;
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            // Keys are looked up as strings, so a YAML key parsed as a number or boolean is never
            // found. Bukkit stores every key as its text.
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    // Top-level keys only: the form that the plugin calls.
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.keySet().forEach(key -> keys.add(key.toString()));
        return keys;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new YamlConfiguration(section) : null;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) values.forEach(value -> list.add(value.toString()));
        return list;
    }
}
