// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent {

    private final Inventory inventory;

    /**
     * Bukkit builds this event from an InventoryView; this stub takes the inventory directly.
     */
    public InventoryOpenEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
