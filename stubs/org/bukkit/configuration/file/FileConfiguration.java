// Stand-in for the server's API (not the real Bukkit): a configuration read from and saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends ConfigurationSection
{
    protected FileConfiguration()
    {
        super(new LinkedHashMap<>());
    }

    /**
     * Replaces what this configuration holds with the file's contents.
     */
    public void load(File file) throws IOException, InvalidConfigurationException
    {
        load(Files.newBufferedReader(file.toPath()));
    }

    public abstract void load(Reader reader) throws IOException, InvalidConfigurationException;

    public abstract void save(File file) throws IOException;
}
