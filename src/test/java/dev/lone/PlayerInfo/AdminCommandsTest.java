package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AdminCommandsTest extends ServerTest
{
    @Test
    void adminCommandsOverwriteAnOnlinePlayersFields()
    {
        Player alice = op("Alice");
        // Bob sets his own sex first, so the f written below shows an admin overwriting a value
        // that setsex alone would refuse to change.
        op("Bob").performCommand("setsex m");
        alice.performCommand("asetsex f bob");
        // said joins Alice's replies with newlines, so this also pins their order: the target line
        // first, then the result.
        assertTrue(said("Alice").contains("COMMAND EXECUTED AS: bob\nSex set to female."));
        assertEquals("f", data().getString("bob.sex"));
        // Bo and B are only prefixes, which the server's lookup resolves to Bob, so the values
        // must be saved under bob and never under the typed text.
        alice.performCommand("asetsex m Bo");
        alice.performCommand("asetage 31 bo");
        alice.performCommand("asetname Robert B");
        YamlConfiguration data = data();
        assertEquals("m", data.getString("bob.sex"));
        assertEquals("31", data.getString("bob.age"));
        assertEquals("Robert", data.getString("bob.realname"));
        assertNull(data.get("bo"));
        assertNull(data.get("b"));
    }

    @Test
    void adminCommandsRefuseOfflineTargetsWrongCountsAndBadValues()
    {
        Player alice = op("Alice");
        server.join("Bob");
        // Carl never joined, so the first three pairs test the online check; the rest test
        // argument counts and value rules against Bob, who is online.
        String[][] refusals = { { "asetsex m Carl", "That player is not online." }, { "asetage 20 Carl", "That player is not online." },
                { "asetname Carl Carl", "That player is not online." }, { "asetsex m", "Wrong syntax" },
                { "asetage 1 2 3", "Wrong syntax" }, { "asetname", "Wrong syntax" }, { "asetsex x Bob", "To set your sex use" },
                { "asetage abc Bob", "Please give the age as a number." }, { "asetage 100 Bob", "The age must be from 1 to 99." },
                { "asetname 42 Bob", "A real name cannot be a number." } };
        for (String[] refusal : refusals)
        {
            alice.performCommand(refusal[0]);
            assertTrue(said("Alice").contains(refusal[1]), refusal[0]);
        }
        assertNull(data().get("bob"));
        assertNull(data().get("carl"));
    }

    @Test
    void regenconfigRereadsTheMessagesFromTheFile() throws Exception
    {
        Player alice = op("Alice");
        // Editing the file alone does not change the replies; only after regenconfig rereads it
        // does the second setsex below show the new text.
        change("sex-already-set", "Already!");
        alice.performCommand("plinfoadmin regenconfig");
        assertTrue(said("Alice").contains("[PlayerInfo] Default config restored!"));
        alice.performCommand("setsex m");
        alice.performCommand("setsex m");
        assertTrue(said("Alice").endsWith("Already!"));
        alice.performCommand("plinfoadmin regenconfig now");
        // An extra word gives only this line and no usage text, which Server.dispatch would have
        // added had the command returned false.
        assertEquals("[PlayerInfo] Wrong syntax, see the command's usage.", said("Alice"));
    }

    @Test
    void regenconfigRestoresADeletedConfig()
    {
        Player alice = op("Alice");
        assertTrue(CONFIG.delete());
        alice.performCommand("plinfoadmin regenconfig");
        // The restored file keeps the raw &c code; only the replies are translated.
        assertEquals("&cThat player has no information yet.", data().getString("player-doesnt-exists"));
        alice.performCommand("infopl nobody");
        assertTrue(said("Alice").contains("That player has no information yet."));
    }
}
