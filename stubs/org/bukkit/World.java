// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class World {

    private final String name;
    private final Map<StructureType, List<Location>> structures = new EnumMap<>(StructureType.class);

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addStructure(StructureType type, Location location) {
        structures.computeIfAbsent(type, t -> new ArrayList<>()).add(location);
    }

    // The nearest structure of the type within radius chunks (16 blocks each) across X and Z, or null.
    public Location locateNearestStructure(Location origin, StructureType type, int radius, boolean findUnexplored) {
        Location nearest = null;
        double best = radius * 16;
        // findUnexplored is ignored here, while in Bukkit true limits the search to structures not
        // yet explored.
        for (Location location : structures.getOrDefault(type, List.of())) {
            double distance = Math.hypot(location.getX() - origin.getX(), location.getZ() - origin.getZ());
            if (distance <= best) {
                best = distance;
                nearest = location;
            }
        }
        return nearest;
    }
}
