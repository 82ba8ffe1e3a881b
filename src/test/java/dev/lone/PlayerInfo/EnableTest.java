package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest
{
    @Test
    void firstEnableCopiesTheBundledConfigAndAddsTheNodes()
    {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        assertEquals("&fSex: ", config.getString("sex"));
        assertEquals("STICK", config.getString("right-click-material"));
        for (String node : new String[] { "user.setsex", "user.setage", "user.setname", "user.infopl", "admin.setsex",
                "admin.setage", "admin.setname", "admin.plinfoadmin", "admin.info" })
            assertNotNull(server.getPluginManager().getPermission("playerinfo." + node), node);
    }
}
