// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.persistence.PersistentDataContainer;

public class TileState {

    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }

    // The stand-in's state is the block itself, so there is nothing to write back.
    public void update(boolean force, boolean applyPhysics) {
    }
}
