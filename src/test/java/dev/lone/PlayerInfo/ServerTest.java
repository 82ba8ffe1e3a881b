package dev.lone.PlayerInfo;

import java.io.File;
import java.io.IOException;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.io.FileUtils;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts each test with an empty plugins/ folder and the plug-in loaded from plugin.yml by the
 * stand-in server, as the console does.
 */
abstract class ServerTest
{
    static final File CONFIG = new File("plugins/PlayerInfo/config.yml");
    Server server;

    @BeforeEach
    void start() throws Exception
    {
        FileUtils.deleteDirectory(new File("plugins"));
        server = new Server();
        server.load(getClass().getClassLoader());
    }

    Player op(String name)
    {
        Player player = server.join(name);
        player.setOp(true);
        return player;
    }

    /**
     * What the named player (or CONSOLE) received since last asked, colour codes stripped, one
     * message a line.
     */
    String said(String name)
    {
        String said = server.getOutput().stream().filter(line -> line.startsWith("[" + name + "] "))
                .map(line -> ChatColor.stripColor(line.substring(name.length() + 3))).collect(Collectors.joining("\n"));
        server.getOutput().removeIf(line -> line.startsWith("[" + name + "] "));
        return said;
    }

    /**
     * plugins/PlayerInfo/config.yml as it is on disk.
     */
    static YamlConfiguration data()
    {
        return YamlConfiguration.loadConfiguration(CONFIG);
    }

    static void change(String path, Object value) throws IOException
    {
        YamlConfiguration config = data();
        config.set(path, value);
        config.save(CONFIG);
    }
}
