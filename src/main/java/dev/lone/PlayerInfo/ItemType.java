package dev.lone.PlayerInfo;

import org.bukkit.Material;

public enum ItemType
{
    // Current name first, then the legacy skull item whose data value 3 is a player head.
    PLAYER_HEAD("PLAYER_HEAD", "SKULL_ITEM");

    private final String[] names;

    ItemType(String... names)
    {
        this.names = names;
    }

    /**
     * The server's Material for this item, or null when the server knows none of its names.
     */
    public Material getMaterial()
    {
        for (String name : names)
        {
            Material material = Material.getMaterial(name);
            if (material != null)
                return material;
        }
        return null;
    }
}
