// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

public class TileState {

    /**
     * Changes here apply without update, unlike Bukkit.
     */
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private ItemStack[] block, contents;

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }

    // As on a server, a holder is a snapshot of the contents, which update writes back.
    public TileState snapshot(ItemStack[] block) {
        this.block = block;
        contents = block.clone();
        return this;
    }

    public void update(boolean force, boolean applyPhysics) {
        System.arraycopy(contents, 0, block, 0, block.length);
    }
}
