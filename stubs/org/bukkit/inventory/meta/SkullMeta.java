// Stand-in for the server's API (not the real Bukkit): a player head's meta, naming whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta
{
    private String owner;

    public boolean setOwner(String owner)
    {
        this.owner = owner;
        return true;
    }
}
