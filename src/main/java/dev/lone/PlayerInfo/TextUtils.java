package dev.lone.PlayerInfo;

import net.md_5.bungee.api.ChatColor;

public class TextUtils
{
    /**
     * Turns '&' colour codes into the server's colour codes. A null text throws
     * NullPointerException, which ConfigFile.getMessage catches for a missing key.
     */
    public static String translateColors(String text)
    {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
