// Stand-in for the server's API (not the real Bukkit): this stand-in server registers no potion
// effects, so every name is unknown.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType
{
    private static final Map<String, PotionEffectType> byName = new HashMap<>();

    public static PotionEffectType getByName(String name)
    {
        return byName.get(name.toUpperCase());
    }
}
