// The stand-in server's console (not part of the real Bukkit): loads the built plug-in jar named
// as its argument, enables it, then runs one line of standard input at a time:
//   join NAME | op NAME | perm NAME NODE | hold NAME MATERIAL | NAME /command args... |
//   /command args... | rightclick NAME TARGET | click NAME SLOT | reload | stop
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Console
{
    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.echo = true;
        server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
        System.out.println("PlayerInfo enabled. Type join NAME to start, stop to end.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop"))
        {
            try
            {
                run(server, line.trim());
            }
            catch (RuntimeException e)
            {
                System.out.println("Could not run '" + line.trim() + "': " + e);
            }
        }
        server.disable();
    }

    private static void run(Server server, String line) throws Exception
    {
        String[] words = line.split(" +");
        switch (words[0])
        {
            case "":
                break;
            case "join":
                server.join(words[1]);
                System.out.println(words[1] + " joined the game");
                break;
            case "op":
                player(server, words[1]).setOp(true);
                System.out.println("Made " + words[1] + " a server operator");
                break;
            case "perm":
                player(server, words[1]).grant(words[2]);
                System.out.println(words[1] + " now has " + words[2]);
                break;
            case "hold":
                player(server, words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, (short) 0));
                System.out.println(words[1] + " holds " + words[2].toUpperCase());
                break;
            case "rightclick":
                server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player(server, words[1]), player(server, words[2])));
                break;
            case "click":
                Player player = player(server, words[1]);
                // The event carries only the open inventory, so the SLOT word is printed below but
                // never reaches the plug-in's handler, unlike a real server, whose click event
                // tells the handler which slot was clicked.
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory());
                server.getPluginManager().callEvent(event);
                server.print("[" + player.getName() + "] click in " + event.getView().getTitle() + " slot " + words[2] + ": "
                        + (event.isCancelled() ? "cancelled" : "not cancelled"));
                break;
            case "reload":
                server.reload();
                System.out.println("Reloaded PlayerInfo");
                break;
            default:
                if (line.startsWith("/"))
                    server.dispatch(server.getConsoleSender(), line.substring(1));
                else if (words.length > 1 && words[1].startsWith("/"))
                    player(server, words[0]).performCommand(line.substring(line.indexOf('/') + 1));
                else
                    System.out.println("Unknown input. See the README for what the console takes.");
        }
    }

    private static Player player(Server server, String name)
    {
        Player player = server.getPlayer(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }
}
