// Stand-in for the server's API (not the real Bukkit): a configuration in YAML, parsed and written
// by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Reads YAML with snakeyaml into the inherited map, with keys turned to text, and dumps it in
 * block style; nested sections stay plain maps, where Bukkit turns them into configuration
 * sections.
 */
public class YamlConfiguration extends FileConfiguration
{
    /**
     * The file's configuration; a missing file gives an empty one.
     */
    public static YamlConfiguration loadConfiguration(File file)
    {
        if (!file.exists())
            return new YamlConfiguration();
        try
        {
            return loadConfiguration(Files.newBufferedReader(file.toPath()));
        }
        catch (IOException e)
        {
            // Bukkit logs this failure through the server's logger instead of printing the stack
            // trace.
            e.printStackTrace();
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader)
    {
        YamlConfiguration config = new YamlConfiguration();
        try
        {
            config.load(reader);
        }
        catch (IOException | InvalidConfigurationException e)
        {
            e.printStackTrace();
        }
        return config;
    }

    @Override
    public void load(Reader reader) throws IOException, InvalidConfigurationException
    {
        Object loaded;
        try (reader)
        {
            loaded = new Yaml().load(reader);
        }
        catch (YAMLException e)
        {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (loaded != null && !(loaded instanceof Map))
            throw new InvalidConfigurationException("The top level is not a map of keys.");
        map.clear();
        if (loaded != null)
            map.putAll(withTextKeys((Map<?, ?>) loaded));
    }

    // Keys are kept as text, so that a key YAML reads as a number is found by its path.
    private static Map<String, Object> withTextKeys(Map<?, ?> section)
    {
        Map<String, Object> result = new LinkedHashMap<>();
        section.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map ? withTextKeys((Map<?, ?>) value) : value));
        return result;
    }

    @Override
    public void save(File file) throws IOException
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
