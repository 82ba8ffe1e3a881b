// Stand-in for the server's API (not the real Bukkit): the sound the plug-in plays.
package org.bukkit;

public enum Sound
{
    BLOCK_LEVER_CLICK
}
