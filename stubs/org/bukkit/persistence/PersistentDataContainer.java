// Stand-in for the Bukkit API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * The type is ignored here, while in Bukkit has is true only if the stored value matches that
     * type.
     */
    public boolean has(NamespacedKey key, PersistentDataType type) {
        return values.containsKey(key);
    }

    public void set(NamespacedKey key, PersistentDataType type, Object value) {
        values.put(key, value);
    }
}
