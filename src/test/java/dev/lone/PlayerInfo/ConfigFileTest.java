/*
 * Checks how the plugin reads its message file: colour codes in replies, the placeholder and error
 * report for a missing key, and typed getters with their defaults on keys the bundled config
 * lacks.
 */
package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ConfigFileTest extends ServerTest
{
    @Test
    void messagesTranslateColourCodes()
    {
        op("Alice").performCommand("infopl nobody");
        // Reads the raw output because said strips colour; the section-sign code here is the
        // translated form of &c.
        assertTrue(server.getOutput().contains("[Alice] \u00a7cThat player has no information yet."));
    }

    @Test
    void aMissingKeyGivesThePlaceholderAndTellsTheConsoleAndOperators() throws Exception
    {
        // Removing the key on disk and then rereading with regenconfig leaves the plugin without
        // it, since the assertions below expect regenconfig not to put it back.
        change("invalid-num", null);
        Player alice = op("Alice");
        Player bob = server.join("Bob");
        bob.grant("playerinfo.user.setage");
        alice.performCommand("plinfoadmin regenconfig");
        // Clears Alice's regenconfig reply so the next assertion sees only the error report.
        said("Alice");
        bob.performCommand("setage abc");
        String error = "[PlayerInfo] Error in file config.yml, please check its integrity or delete it and reload the plugin. 'invalid-num' not found.";
        assertTrue(said("Bob").contains("\nErrorInLangFile config.yml\n"));
        assertEquals(error, said("Alice"));
        assertEquals(error, said("CONSOLE"));
    }

    @Test
    void readsListsSectionKeysAndTypedValuesWithDefaults() throws Exception
    {
        change("greetings", List.of("&aHi", "Hello"));
        change("limits", Map.of("max", 5));
        // limits is a section after the line above, so these add nested keys, and the test expects
        // getSectionKeys to list them in the order written.
        change("limits.ratio", 0.5);
        change("limits.on", true);
        change("item", "PLAYER_HEAD");
        op("Alice").performCommand("plinfoadmin regenconfig");
        ConfigFile messages = Main.messages;
        assertEquals(List.of("\u00a7aHi", "Hello"), messages.getMessageList("greetings"));
        // Absent keys give an empty list, the given default, or null from getMaterial, rather than
        // throwing.
        assertEquals(List.of(), messages.getMessageList("none"));
        assertEquals(List.of("max", "ratio", "on"), messages.getSectionKeys("limits"));
        assertEquals(5, messages.getIntOrDefault("limits.max", 0));
        assertEquals(7, messages.getIntOrDefault("limits.none", 7));
        assertEquals(0.5, messages.getDoubleOrDefault("limits.ratio", 1));
        assertTrue(messages.getBooleanOrDefault("limits.on", false));
        assertEquals("x", messages.getStringOrDefault("none", "x"));
        assertEquals(Material.PLAYER_HEAD, messages.getMaterial("item"));
        assertNull(messages.getMaterial("none"));
    }
}
