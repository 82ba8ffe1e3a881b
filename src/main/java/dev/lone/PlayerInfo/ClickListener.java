/*
 * Lets a player open another player's info by right-clicking them with a configured item, which
 * runs the infopl command for the clicked player. It also stops clicks from changing the
 * PlayerInfo inventory. Both handlers read their settings through Main.messages.
 */
package dev.lone.PlayerInfo;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class ClickListener implements Listener
{

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
        // The setting is compared, after colour translation, with the literal string "true", so
        // any other value turns the feature off.
        if(Main.messages.getMessage("right-click-shows-info").equals("true")) {
        	Player p = e.getPlayer();
        	Entity clickedEntity = e.getRightClicked();
        	// For an unknown material name getMaterial gives null, so no held item matches. Only
        	// player targets pass the instanceof check.
        	if(p.getItemInHand().getType() == Material.getMaterial(Main.messages.getMessage("right-click-material")) && clickedEntity instanceof Player) {
        		Player clicked = (Player) clickedEntity;
        		p.performCommand("infopl " + clicked.getName());
        	}	
        }
    }
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (e.isCancelled()) return;
        // Only views whose title equals the blue bold "PlayerInfo" title, ignoring case, are
        // cancelled. Clicks that are already cancelled and all other inventories are left as they
        // are.
        if(!e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "" + ChatColor.BOLD + "PlayerInfo")) return;
        
        e.setCancelled(true);
    }
}
