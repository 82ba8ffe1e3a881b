// Stand-in for the server's API (not the real Bukkit): an online player of the stand-in server.
// What the player receives, hears and sees goes to the server's output as "[NAME] ...".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Records a player's state and prints what they receive through the server.
 */
public class Player implements Entity, CommandSender
{
    private final Server server;
    private final String name;
    private final Set<String> granted = new HashSet<>();
    private boolean op;
    private ItemStack itemInHand = new ItemStack(Material.AIR, 1, (short) 0);
    // A player with no menu open has their own inventory open.
    private Inventory openInventory = new Inventory(36, "Crafting");

    public Player(Server server, String name)
    {
        this.server = server;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isOp()
    {
        return op;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    /**
     * Grants one permission node; an operator holds every node anyway.
     */
    public void grant(String node)
    {
        granted.add(node);
    }

    @Override
    public boolean hasPermission(String node)
    {
        // Operators hold every node here; in Bukkit a node's default can deny it to operators or
        // grant it to everyone.
        return op || granted.contains(node);
    }

    public boolean isOnline()
    {
        return server.getPlayer(name) == this;
    }

    @Override
    public void sendMessage(String message)
    {
        server.print("[" + name + "] " + message);
    }

    public boolean performCommand(String commandLine)
    {
        return server.dispatch(this, commandLine);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch)
    {
        server.print("[" + name + "] (sound " + sound + ")");
    }

    /**
     * Always a new default location, not where the player stands.
     */
    public Location getLocation()
    {
        return new Location();
    }

    public ItemStack getItemInHand()
    {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item)
    {
        this.itemInHand = item;
    }

    public Inventory getOpenInventory()
    {
        return openInventory;
    }

    public void openInventory(Inventory inventory)
    {
        this.openInventory = inventory;
        server.print("[" + name + "] opens " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++)
        {
            ItemStack item = inventory.getItem(slot);
            if (item != null)
                server.print("[" + name + "]   slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName()
                        + " " + item.getItemMeta().getLore());
        }
    }
}
