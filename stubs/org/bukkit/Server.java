// Stand-in for the server (not the real Bukkit): loads one plug-in from its plugin.yml, keeps the
// online players and the console, and hands the commands that plugin.yml declares to the plug-in.
// Every message a player or the console receives is kept in getOutput(), and printed when echo is on.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<String> output = new ArrayList<>();
    private final CommandSender console = new CommandSender()
    {
        @Override
        public void sendMessage(String message)
        {
            print("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String name)
        {
            return true;
        }
    };
    private ClassLoader loader;
    private Map<String, Map<String, Object>> commands;
    private JavaPlugin plugin;
    public boolean echo;

    public Server()
    {
        Bukkit.server = this;
    }

    /**
     * Reads plugin.yml through the loader, creates its main class, gives it its name and this
     * server, and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        this.loader = loader;
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml"))
        {
            if (in == null)
                throw new IOException("No plugin.yml found");
            description = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.initialize(this, (String) description.get("name"));
        plugin.onEnable();
    }

    public void disable()
    {
        pluginManager.disablePlugin(plugin);
        plugin = null;
    }

    public void reload() throws IOException, ReflectiveOperationException
    {
        disable();
        load(loader);
    }

    /**
     * Runs a command line typed without its slash. A declared command goes to the plug-in, and
     * when onCommand returns false the sender gets the command's usage from plugin.yml.
     */
    public boolean dispatch(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        Map<String, Object> command = plugin == null ? null : commands.get(label);
        if (command == null)
        {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
        return true;
    }

    public Player join(String name)
    {
        Player player = new Player(this, name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Collection<Player> getOnlinePlayers()
    {
        return Collections.unmodifiableCollection(players.values());
    }

    // As on a server, a name not online in full finds the first online player whose name starts with it.
    public Player getPlayer(String name)
    {
        String start = name.toLowerCase();
        if (players.containsKey(start))
            return players.get(start);
        for (Map.Entry<String, Player> online : players.entrySet())
            if (online.getKey().startsWith(start))
                return online.getValue();
        return null;
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public CommandSender getConsoleSender()
    {
        return console;
    }

    public void print(String line)
    {
        output.add(line);
        if (echo)
            System.out.println(net.md_5.bungee.api.ChatColor.stripColor(line));
    }

    public List<String> getOutput()
    {
        return output;
    }
}
