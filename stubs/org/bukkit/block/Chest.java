// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

public class Chest extends TileState {

    private final Location location;

    public Chest(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
