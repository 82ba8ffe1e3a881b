/*
 * Checks what enabling does to plugins/PlayerInfo: the first enable copies the bundled config and
 * registers the permission nodes, a reload merges in missing keys, and disabling removes the nodes
 * again.
 */
package dev.lone.PlayerInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest
{
    @Test
    void firstEnableCopiesTheBundledConfigAndAddsTheNodes()
    {
        assertEquals("&fSex: ", data().getString("sex"));
        assertEquals("STICK", data().getString("right-click-material"));
        for (String node : new String[] { "user.setsex", "user.setage", "user.setname", "user.infopl", "admin.setsex",
                "admin.setage", "admin.setname", "admin.plinfoadmin", "admin.info" })
            assertNotNull(server.getPluginManager().getPermission("playerinfo." + node), node);
    }

    @Test
    void laterEnableAddsMissingBundledKeysAndKeepsChangedValues() throws Exception
    {
        change("sex", "Gender: ");
        // Changing sex and removing age before the reload shows the merge puts back a bundled
        // value only where its key is missing.
        change("age", null);
        server.reload();
        assertEquals("Gender: ", data().getString("sex"));
        assertEquals("&fAge: ", data().getString("age"));
    }

    @Test
    void disableRemovesTheNodesSoEnableCanAddThemAgain() throws Exception
    {
        server.disable();
        assertNull(server.getPluginManager().getPermission("playerinfo.admin.info"));
        // Loading the plugin again on the same server must succeed and leave its commands working.
        server.load(getClass().getClassLoader());
        op("Alice").performCommand("playerinfo");
        assertTrue(said("Alice").contains("Version: 2.0.0"));
    }
}
