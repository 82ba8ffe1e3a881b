/*
 * Checks the menu that /infopl with no name opens, that clicks are cancelled only inside it, and
 * that right-clicking a player while holding the configured item shows that player's data in chat.
 */
package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest
{
    @Test
    void infoplWithNoNameOpensTheMenuOfOnlinePlayersWithData()
    {
        Player alice = op("Alice");
        // Bob is online with no data and Alice has none either, so Carl's head in slot 0 must be
        // the only item.
        server.join("Bob");
        Player carl = op("Carl");
        carl.performCommand("setsex m");
        carl.performCommand("setage 30");
        alice.performCommand("infopl");
        Inventory menu = alice.getOpenInventory();
        assertEquals("PlayerInfo", ChatColor.stripColor(menu.getTitle()));
        // 54 slots is six rows of nine.
        assertEquals(54, menu.getSize());
        assertEquals(Material.PLAYER_HEAD, menu.getItem(0).getType());
        ItemMeta head = menu.getItem(0).getItemMeta();
        assertEquals("Carl", ChatColor.stripColor(head.getDisplayName()));
        assertEquals(List.of("Sex: Male", "Age: 30"), head.getLore().stream().map(ChatColor::stripColor).collect(Collectors.toList()));
        assertNull(menu.getItem(1));
    }

    @Test
    void clicksAreCancelledInTheMenuOnly()
    {
        Player alice = op("Alice");
        // With no menu open, the click goes to Alice's own inventory and must stay uncancelled.
        InventoryClickEvent ownInventory = new InventoryClickEvent(alice.getOpenInventory());
        server.getPluginManager().callEvent(ownInventory);
        assertFalse(ownInventory.isCancelled());
        alice.performCommand("infopl");
        InventoryClickEvent menu = new InventoryClickEvent(alice.getOpenInventory());
        server.getPluginManager().callEvent(menu);
        assertTrue(menu.isCancelled());
    }

    @Test
    void rightClickWithTheConfiguredItemShowsThePlayer() throws Exception
    {
        Player alice = op("Alice");
        Player bob = op("Bob");
        bob.performCommand("setsex m");
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(alice, bob));
        // With nothing in hand the right-click must be ignored; STICK is the bundled
        // right-click-material.
        assertEquals("", said("Alice"));
        alice.setItemInHand(new ItemStack(Material.STICK, 1, (short) 0));
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(alice, bob));
        // Age shows Not defined because Bob set only his sex.
        assertTrue(said("Alice").contains("Name: Bob\nSex: Male\nAge: Not defined"));

        change("right-click-shows-info", false);
        // regenconfig makes the plugin reread the switch that was turned off, and said drops its
        // reply, so the same click with the stick must now say nothing.
        alice.performCommand("plinfoadmin regenconfig");
        said("Alice");
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(alice, bob));
        assertEquals("", said("Alice"));
    }
}
