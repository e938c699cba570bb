/*
 * Drives the Melasmp plugin through the stub server, enabled from plugin.yml by the field
 * initializers. Each test opens chests near a structure and checks whether an ender eye is added
 * and whether the chest's persistent data gets the processed_eye flag.
 */
package garbenex.net.melasmp;

import static org.bukkit.Material.ENDER_EYE;
import static org.bukkit.Material.STONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.StructureType;
import org.bukkit.block.Chest;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.persistence.PersistentDataType;
import org.junit.Test;

public class MelasmpTest {

    private final Server server = new Server();
    private final Melasmp plugin = (Melasmp) server.enablePlugin();

    /**
     * Declares Exception because the field initializers run here and enablePlugin throws checked
     * exceptions.
     */
    public MelasmpTest() throws Exception {
    }

    private boolean flagged(Inventory chest) {
        return ((Chest) chest.getHolder()).getPersistentDataContainer()
                .has(plugin.getNamespacedKey("processed_eye"), PersistentDataType.BYTE);
    }

    @Test
    public void enablesAndPutsAnEyeInAStrongholdChest() throws Exception {
        assertSame(plugin, Melasmp.getInstance());
        // The stronghold lies hypot(12, 16) = 20 blocks from the chest at the origin, and slots 0
        // to 3 hold stone, so slot 4 is the first empty slot.
        Inventory chest = server.openChest(StructureType.STRONGHOLD, 12, 16, STONE, STONE, STONE, STONE);
        assertEquals(ENDER_EYE, chest.getItem(4).getType());
        assertTrue(flagged(chest));
        // Emptying the slot and reopening shows that a flagged chest gets no second eye.
        chest.setItem(4, null);
        server.getPluginManager().callEvent(new InventoryOpenEvent(chest));
        assertNull(chest.getItem(4));
        plugin.onDisable();
        assertNull(Melasmp.getInstance());
    }

    @Test
    public void addsNoEyeOutsideTheRules() throws Exception {
        Inventory shipwreck = server.openChest(StructureType.SHIPWRECK, 12, 16, STONE);
        assertNull(shipwreck.getItem(1));
        assertFalse(flagged(shipwreck));
        // Five stones instead of four give no eye and no flag.
        Inventory full = server.openChest(StructureType.STRONGHOLD, 12, 16, STONE, STONE, STONE, STONE, STONE);
        assertNull(full.getItem(5));
        assertFalse(flagged(full));
        Inventory withEye = server.openChest(StructureType.STRONGHOLD, 12, 16, ENDER_EYE);
        assertNull(withEye.getItem(1));
        assertTrue(flagged(withEye));
    }
}
