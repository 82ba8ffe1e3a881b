// Stand-in for the server's API (not the real Bukkit): nested values reached by dotted paths such
// as "steve.age". A section is held as a map of its keys.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
    protected final Map<String, Object> map;

    protected ConfigurationSection(Map<String, Object> map)
    {
        this.map = map;
    }

    /**
     * The value at the path, a Map for a section, or null when the path is absent.
     */
    public Object get(String path)
    {
        Object value = map;
        for (String key : path.split("\\."))
        {
            if (!(value instanceof Map))
                return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * Stores the value, creating the sections on its path; null removes the path.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++)
        {
            if (!(section.get(keys[i]) instanceof Map))
                section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null)
            section.remove(keys[keys.length - 1]);
        else
            section.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    /**
     * The text of whatever the path holds, a section, number or boolean too; null when absent.
     */
    public String getString(String path)
    {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path)
    {
        List<String> strings = new ArrayList<>();
        Object list = get(path);
        if (list instanceof List)
        {
            for (Object value : (List<?>) list)
                strings.add(String.valueOf(value));
        }
        return strings;
    }

    public int getInt(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * The keys of this section; deep adds the keys inside sections as dotted paths, after their
     * section's own key.
     */
    public Set<String> getKeys(boolean deep)
    {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(keys, "", map, deep);
        return keys;
    }

    private static void addKeys(Set<String> keys, String prefix, Map<?, ?> section, boolean deep)
    {
        for (Map.Entry<?, ?> entry : section.entrySet())
        {
            keys.add(prefix + entry.getKey());
            if (deep && entry.getValue() instanceof Map)
                addKeys(keys, prefix + entry.getKey() + ".", (Map<?, ?>) entry.getValue(), true);
        }
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path)
    {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }
}
