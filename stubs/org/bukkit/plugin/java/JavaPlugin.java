// Stand-in for the server's API (not the real Bukkit): the base of a plug-in's main class. The
// stand-in Server creates it from plugin.yml and initializes it before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /**
     * Gives the plug-in its server and its data folder, plugins/NAME under the working directory.
     */
    public final void initialize(Server server, String name)
    {
        this.server = server;
        this.configFile = new File(new File("plugins", name), "config.yml");
    }

    public Server getServer()
    {
        return server;
    }

    /**
     * Loads plugins/NAME/config.yml when first asked.
     */
    public FileConfiguration getConfig()
    {
        if (config == null)
            config = YamlConfiguration.loadConfiguration(configFile);
        return config;
    }

    public void saveConfig()
    {
        try
        {
            getConfig().save(configFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A file bundled in the plug-in's jar, or null when there is none.
     */
    public InputStream getResource(String name)
    {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }
}
