// Stand-in for the server's API (not the real Bukkit): something a player can right-click.
package org.bukkit.entity;

public interface Entity
{
}
