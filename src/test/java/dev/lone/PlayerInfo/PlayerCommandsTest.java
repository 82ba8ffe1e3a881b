/*
 * Checks the commands players run without admin nodes, from setting their own data to viewing
 * another's, the value rules each one applies, and that every command needs its playerinfo node
 * and refuses the console; stored data is read back from config.yml on disk.
 */
package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends ServerTest
{
    @Test
    void playerinfoShowsTheVersionToHoldersOfItsNode()
    {
        server.dispatch(server.getConsoleSender(), "playerinfo");
        assertTrue(said("CONSOLE").contains("Author: ExampleDev\nSpigot Version Support: 1.9\nVersion: 2.0.0"));
        server.join("Bob").performCommand("playerinfo");
        assertEquals("[PlayerInfo] Permission 'playerinfo.admin.info' is required!", said("Bob"));
    }

    @Test
    void setsexStoresOwnSexOnceAndGuidesOnAnotherValue()
    {
        Player bob = op("Bob");
        bob.performCommand("setsex x");
        assertTrue(said("Bob").contains("To set your sex use /setsex m or /setsex f.\nm is male and f is female"));
        bob.performCommand("setsex m");
        assertTrue(said("Bob").contains("Sex set to male."));
        // A second setsex is refused even with another value, leaving m on disk.
        bob.performCommand("setsex f");
        assertTrue(said("Bob").contains("Your sex is already set."));
        assertEquals("m", data().getString("bob.sex"));
    }

    @Test
    void setageStoresOwnAgeAndRefusesText()
    {
        Player bob = op("Bob");
        bob.performCommand("setage 20");
        assertTrue(said("Bob").contains("Age set to 20."));
        bob.performCommand("setage abc");
        assertTrue(said("Bob").contains("Please give the age as a number."));
        assertEquals("20", data().getString("bob.age"));
    }

    @Test
    void ageBoundsAndTheNumbersIsNumberTakes()
    {
        Player bob = op("Bob");
        for (String age : new String[] { "0", "100", "-3" })
        {
            // 0 and 100 fall just outside 1 to 99, and -3 is taken as a number but refused for its
            // range.
            bob.performCommand("setage " + age);
            assertTrue(said("Bob").contains("The age must be from 1 to 99."), age);
        }
        // These look numeric but are refused as text, while +12 and 4.5 below are accepted, so the
        // test pins exactly which forms count as numbers.
        for (String age : new String[] { ".5", "1e3" })
        {
            bob.performCommand("setage " + age);
            assertTrue(said("Bob").contains("Please give the age as a number."), age);
        }
        assertNull(data().get("bob"));
        // Each accepted age is stored as typed, so +12 and 4.5 stay those strings rather than
        // becoming integers.
        for (String age : new String[] { "1", "99", "+12", "4.5" })
        {
            bob.performCommand("setage " + age);
            assertEquals(age, data().getString("bob.age"));
        }
    }

    @Test
    void setnameStoresTheFirstWordAndRefusesNumbers()
    {
        Player bob = op("Bob");
        bob.performCommand("setname John Smith");
        assertTrue(said("Bob").contains("Real name set to John."));
        for (String name : new String[] { "42", "-1.5" })
        {
            bob.performCommand("setname " + name);
            assertTrue(said("Bob").contains("A real name cannot be a number."), name);
        }
        assertEquals("John", data().getString("bob.realname"));
    }

    @Test
    void infoplShowsAPlayersDataInChat()
    {
        Player alice = op("Alice");
        alice.performCommand("setname Alicia");
        alice.performCommand("setsex f");
        Player bob = op("Bob");
        bob.performCommand("infopl alice");
        // The name line shows alice in lower case, and the age is Not defined because Alice set
        // none.
        assertTrue(said("Bob").contains("Name: alice\nReal name: Alicia\nSex: Female\nAge: Not defined\n"));
        bob.performCommand("infopl carl");
        assertTrue(said("Bob").contains("That player has no information yet."));
        // Two names are refused with a line pointing to both forms of the command.
        bob.performCommand("infopl alice bob");
        assertTrue(said("Bob").contains("Use /infopl <player> for one player, or /infopl for the menu."));
    }

    @Test
    void everyCommandRefusesPlayersWithoutItsNodeAndTheConsole()
    {
        server.join("Bob");
        String[][] commands = { { "setsex m", "user.setsex" }, { "setage 20", "user.setage" }, { "setname Bo", "user.setname" },
                { "infopl", "user.infopl" }, { "asetsex m Bob", "admin.setsex" }, { "asetage 20 Bob", "admin.setage" },
                { "asetname Bo Bob", "admin.setname" }, { "plinfoadmin regenconfig", "admin.plinfoadmin" } };
        for (String[] command : commands)
        {
            server.getPlayer("Bob").performCommand(command[0]);
            // Bob holds no nodes, so each command must answer with the permission line alone.
            assertEquals("[PlayerInfo] Permission 'playerinfo." + command[1] + "' is required!", said("Bob"));
            server.dispatch(server.getConsoleSender(), command[0]);
            String name = command[0].split(" ")[0];
            // The console gets the players-only line followed by the usage from plugin.yml, which
            // Server.dispatch sends only when onCommand returns false.
            assertTrue(said("CONSOLE").startsWith("[PlayerInfo] Sorry but this command is only for players.\n/" + name + " "), name);
        }
        // No refusal, from Bob or the console, may write anything for Bob.
        assertNull(data().get("bob"));
    }
}
