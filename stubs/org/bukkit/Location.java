// Stand-in for the server's API (not the real Bukkit): this stand-in server has no world, so a
// location holds nothing.
package org.bukkit;

public class Location
{
}
