// Stand-in for the server's API (not the real Bukkit): the chat colours the plug-in uses, as text codes.
package org.bukkit;

public enum ChatColor
{
    BLUE('9'), BOLD('l'), DARK_AQUA('3'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'),
    GREEN('a'), RED('c'), RESET('r'), WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
