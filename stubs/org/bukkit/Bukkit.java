// Stand-in for the server's API (not the real Bukkit): static access to the one running Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit
{
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers()
    {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(String name)
    {
        return server.getPlayer(name);
    }

    public static Inventory createInventory(Object owner, int size, String title)
    {
        return new Inventory(size, title);
    }
}
