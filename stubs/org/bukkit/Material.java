// Stand-in for the server's API (not the real Bukkit): the few item types this stand-in server knows.
package org.bukkit;

public enum Material
{
    AIR, STICK, PLAYER_HEAD;

    /**
     * The type with this exact name, or null when there is none.
     */
    public static Material getMaterial(String name)
    {
        try
        {
            return valueOf(name);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }
}
