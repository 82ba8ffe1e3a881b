// Stand-in for the server's API (not the real Bukkit): a click in the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent
{
    private final Inventory view;
    private boolean cancelled;

    public InventoryClickEvent(Inventory view)
    {
        this.view = view;
    }

    public Inventory getView()
    {
        return view;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
}
